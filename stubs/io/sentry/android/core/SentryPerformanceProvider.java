/* Stand-in for Sentry's SentryPerformanceProvider under the shrunk field names t1_2 uses: watches the app start. */
package io.sentry.android.core;

import android.app.Application;

public final class SentryPerformanceProvider {
    public final Application b;
    public final T_2 c;

    /** Registers the callback that ends the app-start spans once the first activity resumes. */
    public SentryPerformanceProvider(Application application) {
        this.b = application;
        this.c = new T_2(this);
        application.registerActivityLifecycleCallbacks(c);
    }
}
