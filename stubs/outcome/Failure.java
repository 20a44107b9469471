/* Stand-in for kotlin.Result.Failure: the failed outcome a continuation is resumed with. */
package outcome;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
