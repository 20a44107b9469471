/* Stand-in for Sentry's SentryPerformanceProvider: watches the app start. */
package io.sentry.android.core;

import android.app.Application;

public final class SentryPerformanceProvider {
    public final Application app;
    public final T_2 activityCallback;

    /** Registers the callback that ends the app-start spans once the first activity resumes. */
    public SentryPerformanceProvider(Application application) {
        this.app = application;
        this.activityCallback = new T_2(this);
        application.registerActivityLifecycleCallbacks(activityCallback);
    }
}
