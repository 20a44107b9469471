package com.allalin.articlelibrary.ui.activities.base;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.TWXColorKit;
import com.allalin.articlelibrary.ui.TWXReaderApplication;

/**
 * The base of the reader's screens: the action bar in the project's navigation bar colours, and
 * the frames of the menu items' animations.
 */
public abstract class TWXBaseActivity extends AppCompatActivity {

    /**
     * Leaving a screen starts the Application's transition timer; the next screen stops it when it
     * resumes, so the app counts as in the background only when none does within 2 seconds.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ((TWXReaderApplication) getApplication()).startActivityTransitionTimer(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TWXReaderApplication) getApplication()).stopActivityTransitionTimer();
    }

    /** Shows the title in the project's bar colours; showHome adds the way back. */
    protected void configureActionBar(final TWXProject project, final String title, final boolean showHome) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        final SpannableString text = new SpannableString(title == null ? "" : title);
        if (project != null && project.getNavBarForegroundColor() != null) {
            text.setSpan(new ForegroundColorSpan(TWXColorKit.INSTANCE.parseColor(project.getNavBarForegroundColor())),
                    0, text.length(), 0);
        }
        actionBar.setTitle(text);
        if (project != null && project.getNavBarBackgroundColor() != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(
                    TWXColorKit.INSTANCE.parseColor(project.getNavBarBackgroundColor())));
        }
        actionBar.setDisplayHomeAsUpEnabled(showHome);
    }

    /** An alpha frame (0 to 1) of a menu item's icon. */
    public static void setMenuItemAlpha(final MenuItem item, final ValueAnimator animator) {
        final Drawable icon = item.getIcon();
        if (icon != null) {
            icon.setAlpha(Math.round((float) animator.getAnimatedValue() * 255));
        }
    }

    /** A colour frame of a menu item's icon. */
    public static void setMenuItemTint(final MenuItem item, final ValueAnimator animator) {
        final Drawable icon = item.getIcon();
        if (icon != null) {
            icon.setTint((int) animator.getAnimatedValue());
        }
    }

    /** A scale frame of a menu item's action view. */
    public static void setMenuItemScale(final MenuItem item, final ValueAnimator animator) {
        final View view = item.getActionView();
        if (view != null) {
            view.setScaleX((float) animator.getAnimatedValue());
            view.setScaleY((float) animator.getAnimatedValue());
        }
    }
}
