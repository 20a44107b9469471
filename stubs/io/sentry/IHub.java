/* Stand-in for Sentry's hub interface (IHub): only flush is called. */
package io.sentry;

public interface IHub {
    /** Flushes what the hub has queued, waiting at most timeoutMillis. */
    void flush(long timeoutMillis);
}
