/* Stand-in for Sentry's CurrentDateProvider (its ICurrentDateProvider): the wall clock. */
package io.sentry.transport;

public class CurrentDateProvider {
    /** The current time in milliseconds. */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
