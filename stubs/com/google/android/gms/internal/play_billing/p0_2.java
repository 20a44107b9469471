/* Stand-in for Play Billing's internal helper (shrunk name): the billing result carried by an intent, and logging. */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class p0_2 {
    private p0_2() {
    }

    /** A billing result: `a` is the response code (0 OK, 6 ERROR), `b` the debug message. */
    public static final class Result {
        public final int a;
        public final String b;

        Result(int a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    public static Result c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return new Result(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new Result(6, "An internal error occurred.");
        }
        // A missing response code counts as OK.
        return new Result(extras.getInt("RESPONSE_CODE", 0), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
