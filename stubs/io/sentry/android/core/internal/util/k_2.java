/* Stand-in for Sentry's SentryFrameMetricsCollector under its shrunk name: holds the Choreographer frames are timed by. */
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public final class k_2 {
    public Choreographer j;
}
