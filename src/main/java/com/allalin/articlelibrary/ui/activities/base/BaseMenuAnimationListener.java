/*
 * Animator listener that on every frame hands the menu item and the running animator to one of
 * three static TWXBaseActivity setters chosen by the action code. Unlike its sibling classes, its
 * constructor takes the action first.
 */
package com.allalin.articlelibrary.ui.activities.base;

import android.animation.ValueAnimator;
import android.view.MenuItem;

public final class BaseMenuAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final MenuItem item;

    public BaseMenuAnimationListener(int action, MenuItem menuItem) {
        this.action = action;
        this.item = menuItem;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            case 0:
                TWXBaseActivity.setMenuItemAlpha(this.item, valueAnimator);
                return;
            case 1:
                TWXBaseActivity.setMenuItemTint(this.item, valueAnimator);
                return;
            // Any code other than 0 or 1 drives scale.
            default:
                TWXBaseActivity.setMenuItemScale(this.item, valueAnimator);
                return;
        }
    }
}
