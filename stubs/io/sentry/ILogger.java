/* Stand-in for Sentry's ILogger under the shrunk method names its callers use. */
package io.sentry;

public interface ILogger {
    /** Logs a message with the error that caused it. */
    void v(SentryLevel level, String message, Throwable error);

    /** Logs a String.format message. */
    void k(SentryLevel level, String format, Object... args);
}
