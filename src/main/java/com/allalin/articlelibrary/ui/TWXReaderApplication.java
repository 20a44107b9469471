/*
 * Sets up app-wide analytics when the process starts, releases some shared resources in
 * onTerminate, filters which activity lifecycle callbacks are registered, and tracks whether the
 * app went to the background with a one-shot 2000 ms timer. startActivityTransitionTimer arms the
 * timer and stopActivityTransitionTimer disarms it and clears the flag. The flag therefore turns
 * true only when a start is not followed by a stop within 2000 ms. It is written from the timer's
 * own thread and read through wasInBackground().
 */
package com.allalin.articlelibrary.ui;

import android.app.Application;

import androidx.multidex.MultiDexApplication;
import androidx.room.x_2;

import com.allalin.articlelibrary.data.callbacks.TWXCallback;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.kits.core.TWXTasks;
import com.allalin.articlelibrary.util.analytics.TWXAnalyticsService;
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService;
import com.allalin.articlelibrary.util.analytics.providers.TWXPlatformAnalyticsProvider;
import com.allalin.articlelibrary.util.analytics.providers.TWXReaderAnalyticsProvider;
import com.allalin.articlelibrary.util.categories.TWXExceptionHandler;
import com.allalin.pdflibrary.handler.TWXPicassoHandler;

import g.p_2;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import m.q1_2;

/*
 * Main application - uses a timer started on activity transitions to track whether the app was sent to the background.
 */
public final class TWXReaderApplication extends MultiDexApplication {

    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;
    /**
     * Starts true, so a read before any stopActivityTransitionTimer call reports background;
     * volatile because the timer thread writes it while other threads read it.
     */
    private volatile boolean wasInBackground = true;

    public final boolean wasInBackground() {
        return wasInBackground;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reading these static fields makes sure their classes are initialized.
        x_2 preloadedInstance = p_2.a;
        int preloadedValue = q1_2.a;
        TWXExceptionHandler.Companion.init("main");
        // One platform provider is shared: the new service gets it directly and the older service
        // gets it wrapped in a TWXReaderAnalyticsProvider.
        TWXPlatformAnalyticsProvider platformProvider = new TWXPlatformAnalyticsProvider();
        TWXNewAnalyticsService newAnalyticsService = TWXNewAnalyticsService.Companion.getInstance(this);
        newAnalyticsService.addAnalyticsProvider(platformProvider);
        newAnalyticsService.setAnalyticsCollectionEnabled(true);
        TWXAnalyticsService analyticsService = TWXAnalyticsService.Companion.getInstance(this);
        analyticsService.addAnalyticsProvider(new TWXReaderAnalyticsProvider(platformProvider));
        analyticsService.setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        TWXPicassoHandler picassoHandler = TWXPicassoHandler.Companion.getInstance(this);
        // Throws NullPointerException if getInstance returns null, and then the database close and
        // shutdown tasks below do not run.
        Intrinsics.checkNotNull(picassoHandler);
        picassoHandler.destroyLast();
        TWXDatabaseHelper.INSTANCE.closeDatabase();
        TWXTasks.INSTANCE.performShutdownTasks(this, null);
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Callbacks from the Google measurement package are not registered.
        boolean isMeasurementCallback = StringsKt.startsWith(callback.getClass().getName(), "com.google.android.gms.measurement.", false);
        if (!isMeasurementCallback) {
            super.registerActivityLifecycleCallbacks(callback);
        }

    }

    public final void startActivityTransitionTimer(final TWXCallback timeoutCallback) {
        // A fresh Timer is built on every call, and its task fires once, 2000 ms after scheduling.
        this.mActivityTransitionTimer = new Timer();
        this.mActivityTransitionTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the main thread, so the callback runs
                // there too. Example: start at 0 ms and stop at 1500 ms cancels the task and the
                // flag stays false; with no stop, at 2000 ms the flag becomes true and the
                // callback runs.
                TWXReaderApplication.this.wasInBackground = true;
                if (timeoutCallback != null) {
                    timeoutCallback.callback();
                }

            }
        };
        Timer timer = this.mActivityTransitionTimer;
        Intrinsics.checkNotNull(timer);
        timer.schedule(this.mActivityTransitionTimerTask, 2000L);
    }

    public final void stopActivityTransitionTimer() {
        // Both fields stay null until the first start, so a stop before any start only clears the
        // flag.
        if (this.mActivityTransitionTimerTask != null) {
            TimerTask timerTask = this.mActivityTransitionTimerTask;
            Intrinsics.checkNotNull(timerTask);
            timerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            Timer timer = this.mActivityTransitionTimer;
            Intrinsics.checkNotNull(timer);
            timer.cancel();
        }

        this.wasInBackground = false;
    }
}
