/* Stand-in for Sentry's HubAdapter (the static hub instance). */
package io.sentry;

public final class HubAdapter {
    /** The hub in use. This app starts no Sentry hub, so nothing is ever queued and a flush has nothing to send. */
    public static IHub instance = timeoutMillis -> {
    };

    private HubAdapter() {
    }
}
