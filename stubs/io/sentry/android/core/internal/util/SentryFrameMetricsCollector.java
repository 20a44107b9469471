/* Stand-in for Sentry's SentryFrameMetricsCollector: holds the Choreographer frames are timed by. */
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public final class SentryFrameMetricsCollector {
    public Choreographer choreographer;
}
