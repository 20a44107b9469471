/* Stand-in for Sentry's PhoneStateBreadcrumbsIntegration under the shrunk member names t1_2 uses: logs incoming calls. */
package io.sentry.android.core;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class PhoneStateBreadcrumbsIntegration {
    /** Closed: nothing starts any more. */
    public boolean e;
    /** Guards e and the start. */
    public final Object f = new Object();
    private final Context context;

    public PhoneStateBreadcrumbsIntegration(Context context) {
        this.context = context;
    }

    /** Listens to the call state and logs a breadcrumb when the device rings. */
    public void c(SentryOptions options) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(
                new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String phoneNumber) {
                        if (state == TelephonyManager.CALL_STATE_RINGING) {
                            options.getLogger().k(SentryLevel.DEBUG, "Breadcrumb device.event: %s", "Device ringing");
                        }
                    }
                },
                PhoneStateListener.LISTEN_CALL_STATE);
    }
}
