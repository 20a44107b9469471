/* Stand-in for Sentry's PersistingScopeObserver under its shrunk name: the options its cache writes use. */
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class f_2 {
    public final SentryOptions a;

    public f_2(SentryOptions options) {
        this.a = options;
    }
}
