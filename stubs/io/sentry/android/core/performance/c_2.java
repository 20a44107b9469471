/* Stand-in for Sentry's AppStartMetrics under its shrunk name: the app-start and SDK-init spans of this process. */
package io.sentry.android.core.performance;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    /** From process start to the first resumed activity. */
    public final TimeSpan b = new TimeSpan();
    /** From process start to the end of the SDK's start. */
    public final TimeSpan c = new TimeSpan();

    private c_2() {
    }

    public static c_2 c() {
        return INSTANCE;
    }
}
