/* Stand-in for Sentry's Platform (util) under its shrunk name: whether the code runs on Android's runtime. */
package io.sentry.util;

public final class d_2 {
    public static boolean a = "The Android Project".equals(System.getProperty("java.vendor"));

    private d_2() {
    }
}
