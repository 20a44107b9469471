package com.allalin.articlelibrary.ui.activities.base;

import android.animation.ValueAnimator;
import android.content.Context;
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
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.TWXReaderApplication;
import com.allalin.articlelibrary.util.analytics.TWXAnalyticsService;
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService;

/**
 * The base of the reader's screens: the action bar in the project's navigation bar colours, and
 * the frames of the menu items' animations.
 */
public abstract class TWXBaseActivity extends AppCompatActivity {

    /**
     * Leaving a screen starts the Application's transition timer; the next screen stops it when it
     * resumes, so the app counts as in the background only when none does within 2 seconds. Then
     * the analytics sessions of the screen's project end, and a screen of the project that resumes
     * after that starts new ones.
     */
    @Override
    protected void onPause() {
        super.onPause();
        final TWXProject project = getIntent().getParcelableExtra(TWXNavigator.PROJECT);
        ((TWXReaderApplication) getApplication()).startActivityTransitionTimer(project == null ? null
                : () -> stopAnalyticsSessions(getApplicationContext(), project));
    }

    @Override
    protected void onResume() {
        super.onResume();
        final TWXReaderApplication application = (TWXReaderApplication) getApplication();
        final TWXProject project = getIntent().getParcelableExtra(TWXNavigator.PROJECT);
        if (application.wasInBackground() && project != null) {
            startAnalyticsSessions(this, project);
        }
        application.stopActivityTransitionTimer();
    }

    /** Starts an analytics session for the project on both analytics services. */
    public static void startAnalyticsSessions(final Context context, final TWXProject project) {
        TWXAnalyticsService.Companion.getInstance(context).startSessionForProject(project);
        TWXNewAnalyticsService.Companion.getInstance(context).startSessionForProject(project);
    }

    /** Ends the analytics session of the project on both analytics services. */
    public static void stopAnalyticsSessions(final Context context, final TWXProject project) {
        TWXAnalyticsService.Companion.getInstance(context).stopSessionForProject();
        TWXNewAnalyticsService.Companion.getInstance(context).stopSessionForProject(project);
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
