/* Stand-in for Sentry's TimeSpan: a span of uptime that starts when made and stops once. */
package io.sentry.android.core.performance;

import android.os.SystemClock;

public final class TimeSpan {
    public final long startUptimeMs = SystemClock.uptimeMillis();
    /** -1 while running. */
    public long stopUptimeMs = -1;

    /** Stops the span; later calls keep the first stop. */
    public void stop() {
        if (stopUptimeMs < 0) {
            stopUptimeMs = SystemClock.uptimeMillis();
        }
    }
}
