/* Stand-in for Play Billing's internal helper (shrunk name): the billing result carried by an intent, and logging. */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import U1.g_2;

public final class p0_2 {
    private p0_2() {
    }

    public static g_2 c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return new g_2(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new g_2(6, "An internal error occurred.");
        }
        // A missing response code counts as OK.
        return new g_2(extras.getInt("RESPONSE_CODE", 0), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
