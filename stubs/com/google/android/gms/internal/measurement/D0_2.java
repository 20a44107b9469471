/* Stand-in for a shrunk helper of Google's measurement library: outlined null check and string concatenation. */
package com.google.android.gms.internal.measurement;

public final class D0_2 {
    private D0_2() {
    }

    /** The value is only looked at; the caller throws right after. */
    public static void w(Object value) {
    }

    public static String j(String first, String second) {
        return first + second;
    }
}
