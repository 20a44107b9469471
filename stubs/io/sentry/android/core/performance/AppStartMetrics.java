/* Stand-in for Sentry's AppStartMetrics: the app-start and SDK-init spans of this process. */
package io.sentry.android.core.performance;

public final class AppStartMetrics {
    private static final AppStartMetrics INSTANCE = new AppStartMetrics();

    /** From process start to the first resumed activity. */
    public final TimeSpan appStartSpan = new TimeSpan();
    /** From process start to the end of the SDK's start. */
    public final TimeSpan sdkInitTimeSpan = new TimeSpan();

    private AppStartMetrics() {
    }

    public static AppStartMetrics getInstance() {
        return INSTANCE;
    }
}
