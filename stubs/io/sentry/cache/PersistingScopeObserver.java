/* Stand-in for Sentry's PersistingScopeObserver: the options its cache writes use. */
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class PersistingScopeObserver {
    public final SentryOptions options;

    public PersistingScopeObserver(SentryOptions options) {
        this.options = options;
    }
}
