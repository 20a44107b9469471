/* Stand-in for Sentry's AnrIntegration: starts the ANR watchdog. */
package io.sentry.android.core;

import io.sentry.transport.CurrentDateProvider;

public final class AnrIntegration {
    /** Closed: nothing starts any more. */
    public boolean isClosed;
    /** Guards isClosed and the start. */
    public final Object startLock = new Object();
    public ANRWatchDog watchdog;

    /** Starts the watchdog once, with a five-second timeout. */
    public void startAnrWatchdog(SentryAndroidOptions options) {
        if (watchdog == null) {
            watchdog = new ANRWatchDog(new CurrentDateProvider(), 5000, options.getLogger());
            watchdog.start();
        }
    }
}
