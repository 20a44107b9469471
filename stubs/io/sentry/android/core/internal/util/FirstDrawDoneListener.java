/*
 * Stand-in for Sentry's FirstDrawDoneListener: runs its callback on the main thread after the
 * view's first draw, once, and then stops listening.
 */
package io.sentry.android.core.internal.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

public final class FirstDrawDoneListener implements ViewTreeObserver.OnDrawListener {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View view;
    private Runnable callback;

    public FirstDrawDoneListener(View view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onDraw() {
        Runnable first = this.callback;
        if (first == null) {
            return;
        }
        this.callback = null;
        // A listener may not be removed while the observer dispatches the draw.
        this.main.post(() -> this.view.getViewTreeObserver().removeOnDrawListener(this));
        this.main.postAtFrontOfQueue(first);
    }
}
