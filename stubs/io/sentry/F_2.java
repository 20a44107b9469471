/* Stand-in for Sentry's hub interface (IHub) under its shrunk name: only flush is called. */
package io.sentry;

public interface F_2 {
    /** Flushes what the hub has queued, waiting at most timeoutMillis. */
    void i(long timeoutMillis);
}
