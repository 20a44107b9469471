/* Stand-in for Sentry's SystemEventsBreadcrumbsIntegration under the shrunk member names t1_2 uses: logs system broadcasts. */
package io.sentry.android.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.sentry.SentryLevel;

public final class SystemEventsBreadcrumbsIntegration {
    /** Closed: nothing starts any more. */
    public boolean e;
    /** Guards e and the start. */
    public final Object f = new Object();
    private final Context context;

    public SystemEventsBreadcrumbsIntegration(Context context) {
        this.context = context;
    }

    /** Registers for screen, power and battery broadcasts and logs a breadcrumb for each one received. */
    public void c(SentryAndroidOptions options) {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_BATTERY_LOW,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED}) {
            filter.addAction(action);
        }
        context.registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        options.getLogger().k(SentryLevel.DEBUG, "Breadcrumb device.event: %s", intent.getAction());
                    }
                },
                filter);
    }
}
