package com.allalin.articlelibrary;

import org.junit.runner.notification.RunListener;

/**
 * The Android runtime gives every process a default uncaught-exception handler, which the app's
 * TWXExceptionHandler wraps at start; a test JVM has none, so this gives it one that prints the
 * exception as the JVM does.
 */
public class DefaultHandlerListener extends RunListener {
    static {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> ex.printStackTrace());
        }
    }
}
