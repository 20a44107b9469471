/* Stand-in for Sentry's ILogger: the two log calls its callers use. */
package io.sentry;

public interface ILogger {
    /** Logs a message with the error that caused it. */
    void log(SentryLevel level, String message, Throwable error);

    /** Logs a String.format message. */
    void log(SentryLevel level, String format, Object... args);
}
