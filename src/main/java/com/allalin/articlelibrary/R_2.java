package com.allalin.articlelibrary;

/**
 * The app's resource ids under the second name that some files use for R.
 */
public final class R_2 {
    private R_2() {
    }

    public static final class string {
        private string() {
        }

        /** The language of the app's texts, sent to the entitlement server. */
        public static final int app_language = R.string.app_language;
    }
}
