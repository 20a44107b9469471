/* Stand-in for the activity callback of Sentry's SentryPerformanceProvider under its shrunk name. */
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.sentry.t1_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class T_2 implements Application.ActivityLifecycleCallbacks {
    public final SentryPerformanceProvider provider;
    private final AtomicBoolean appStartDone = new AtomicBoolean();

    public T_2(SentryPerformanceProvider provider) {
        this.provider = provider;
    }

    /** The first resumed activity ends the app start, after the main thread's pending work. */
    @Override
    public void onActivityResumed(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new t1_2(this, 5, appStartDone));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
