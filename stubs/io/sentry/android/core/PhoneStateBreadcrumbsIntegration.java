/* Stand-in for Sentry's PhoneStateBreadcrumbsIntegration: logs incoming calls. */
package io.sentry.android.core;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class PhoneStateBreadcrumbsIntegration {
    /** Closed: nothing starts any more. */
    public boolean isClosed;
    /** Guards isClosed and the start. */
    public final Object startLock = new Object();
    private final Context context;

    public PhoneStateBreadcrumbsIntegration(Context context) {
        this.context = context;
    }

    /** Listens to the call state and logs a breadcrumb when the device rings. */
    public void startTelephonyListener(SentryOptions options) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(
                new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String phoneNumber) {
                        if (state == TelephonyManager.CALL_STATE_RINGING) {
                            options.getLogger().log(SentryLevel.DEBUG, "Breadcrumb device.event: %s", "Device ringing");
                        }
                    }
                },
                PhoneStateListener.LISTEN_CALL_STATE);
    }
}
