/* Stand-in for Sentry's AnrIntegration under the shrunk member names t1_2 uses: starts the ANR watchdog. */
package io.sentry.android.core;

import io.sentry.transport.f_2;

public final class AnrIntegration {
    /** Closed: nothing starts any more. */
    public boolean b;
    /** Guards b and the start. */
    public final Object c = new Object();
    public a_2 watchdog;

    /** Starts the watchdog once, with a five-second timeout. */
    public void c(SentryAndroidOptions options) {
        if (watchdog == null) {
            watchdog = new a_2(new f_2(), 5000, options.getLogger());
            watchdog.start();
        }
    }
}
