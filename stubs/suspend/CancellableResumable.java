/* Stand-in for kotlinx.coroutines' CancellableContinuation: resumed with a value or an outcome.Failure. */
package suspend;

public interface CancellableResumable {
    void resumeWith(Object result);
}
