/* Stand-in for Sentry's HubAdapter (the static hub instance) under its shrunk name. */
package io.sentry;

public final class z_2 {
    /** The hub in use. This app starts no Sentry hub, so nothing is ever queued and a flush has nothing to send. */
    public static F_2 a = timeoutMillis -> {
    };

    private z_2() {
    }
}
