/* Stand-in for a library callback pair reporting a failed attach or detach. */
package handlers;

public interface FallbackHandler {
    void onAttachFailed(Object target);

    void onDetachFailed(Object target);
}
