/* Stand-in for Sentry's Platform (util): whether the code runs on Android's runtime. */
package io.sentry.util;

public final class Platform {
    public static boolean isAndroid = "The Android Project".equals(System.getProperty("java.vendor"));

    private Platform() {
    }
}
