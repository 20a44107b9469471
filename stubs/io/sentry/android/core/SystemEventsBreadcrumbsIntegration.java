/* Stand-in for Sentry's SystemEventsBreadcrumbsIntegration: logs system broadcasts. */
package io.sentry.android.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.sentry.SentryLevel;

public final class SystemEventsBreadcrumbsIntegration {
    /** Closed: nothing starts any more. */
    public boolean isClosed;
    /** Guards isClosed and the start. */
    public final Object startLock = new Object();
    private final Context context;

    public SystemEventsBreadcrumbsIntegration(Context context) {
        this.context = context;
    }

    /** Registers for screen, power and battery broadcasts and logs a breadcrumb for each one received. */
    public void startSystemEventsReceiver(SentryAndroidOptions options) {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_BATTERY_LOW,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED}) {
            filter.addAction(action);
        }
        context.registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        options.getLogger().log(SentryLevel.DEBUG, "Breadcrumb device.event: %s", intent.getAction());
                    }
                },
                filter);
    }
}
