/* Stand-in for Sentry's SentryLevel: the levels its code logs at. */
package io.sentry;

public enum SentryLevel {
    DEBUG,
    ERROR
}
