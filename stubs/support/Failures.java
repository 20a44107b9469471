/* Stand-in for Kotlin's createFailure (kotlin.ResultKt): wraps a throwable as a failed result. */
package support;

import outcome.Failure;

public final class Failures {
    private Failures() {
    }

    public static Failure of(Throwable exception) {
        return new Failure(exception);
    }
}
