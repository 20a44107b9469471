/*
 * Base observable view model with a fade helper that animates a view's alpha over 500 ms toward 1
 * or 0. A listener applies the final visibility when the fade ends. While a fade runs, its target
 * visibility is kept in the view's finalVisibility tag, so a repeated request for the same target
 * doesn't restart it.
 */
package com.allalin.articlelibrary.ui.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.kits.TWXDebugKit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class TWXBaseViewModel extends BaseObservable {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * When a fade starts, this records its target in the tag; when it ends, it clears the tag
         * and, unless the fade was canceled, resets alpha to 1 and applies the target visibility.
         */
        public static final class SetVisibilityListener extends AnimatorListenerAdapter {
            /**
             * Animator calls onAnimationEnd after onAnimationCancel too, so this flag keeps a
             * replaced fade from applying its now outdated visibility.
             */
            private boolean isCanceled;
            final int endValue;
            final View view;

            public SetVisibilityListener(View view, int visibility) {
                this.view = view;
                this.endValue = visibility;
            }

            @Override
            public void onAnimationCancel(Animator anim) {
                Intrinsics.checkNotNullParameter(anim, "anim");
                this.isCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator anim) {
                Intrinsics.checkNotNullParameter(anim, "anim");
                view.setTag(R.id.finalVisibility, null);
                if (!this.isCanceled) {
                    // Alpha goes back to 1 even when hiding, which is harmless because a hidden
                    // view restarts from 0 the next time it is shown.
                    view.setAlpha(1.0f);
                    view.setVisibility(this.endValue);
                }
            }

            @Override
            public void onAnimationStart(Animator anim) {
                Intrinsics.checkNotNullParameter(anim, "anim");
                this.view.setTag(R.id.finalVisibility, this.endValue);
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setVisibility(View view, int visibility) {
            Intrinsics.checkNotNullParameter(view, "view");
            // The tag holds the visibility a running animation is heading to
            Object tag = view.getTag(R.id.finalVisibility);
            Integer targetVisibility = null;
            if (tag instanceof Integer) {
                targetVisibility = (Integer) tag;
            }
            // With no fade running, a view already in the requested state still animates; a
            // VISIBLE view at alpha 1 asked for VISIBLE runs a fade from 1 to 1.
            if (targetVisibility == null || targetVisibility.intValue() != visibility) {
                // Any visibility other than View.VISIBLE fades to alpha 0.
                boolean visible = visibility == View.VISIBLE;
                // A hidden view starts from transparent, so it fades in when shown and stays out of
                // sight when hidden again; a shown one starts from its current alpha, so an
                // interrupted fade continues without a jump.
                float alpha = view.getVisibility() == View.VISIBLE ? view.getAlpha() : 0.0f;
                if (visible) {
                    // The view is made visible before the fade starts, so the fade-in can be seen;
                    // hiding waits for the listener instead.
                    view.setVisibility(View.VISIBLE);
                }
                float endAlpha = 1.0f;
                if (!visible) {
                    endAlpha = 0.0f;
                }
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha, endAlpha);
                animator.setDuration(500L);
                // Auto-cancel stops an earlier alpha fade on the same view when this one starts,
                // so two fades never fight over alpha.
                animator.setAutoCancel(true);
                animator.addListener(new SetVisibilityListener(view, visibility));
                animator.start();
            }
        }
    }

    public final boolean isDebug() {
        return TWXDebugKit.INSTANCE.isDebugMode();
    }

    /**
     * Always false, whatever the build or settings.
     */
    public final boolean isReviewer() {
        return false;
    }

    /**
     * Static entry point that forwards to the companion, so callers need no instance.
     */
    public static final void setVisibility(View view, int visibility) {
        Companion.setVisibility(view, visibility);
    }
}
