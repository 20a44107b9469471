/* Stand-in for Sentry's ICurrentDateProvider under its shrunk name: the wall clock. */
package io.sentry.transport;

public class f_2 {
    /** The current time in milliseconds. */
    public long b() {
        return System.currentTimeMillis();
    }
}
