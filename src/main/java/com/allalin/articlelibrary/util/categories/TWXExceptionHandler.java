/*
 * Installs a process-wide uncaught-exception handler that logs the crash with a thread label,
 * flushes the logger and then hands the exception to the handler that was the default before.
 * Companion.init must run while a default handler is set, because the constructor rejects a null
 * one. Each call to init wraps the current default again, so a second call chains a second logging
 * step.
 */
package com.allalin.articlelibrary.util.categories;

import com.allalin.articlelibrary.kits.core.TWXLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TWXExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final Companion Companion = new Companion(null);
    private final String thread;
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void init(String threadName) {
            Intrinsics.checkNotNullParameter(threadName, "threadName");
            Thread.setDefaultUncaughtExceptionHandler(new TWXExceptionHandler(threadName, null));
        }
    }

    public TWXExceptionHandler(String threadName, DefaultConstructorMarker marker) {
        this(threadName);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(ex, "ex");
        // Puts the label given to init next to the name of the thread that actually failed.
        String message = "Uncaught exception. Thread:  " + this.thread + " (" + thread.getName() + ")";
        TWXLogger.INSTANCE.error(message, ex);
        // Flushing comes before delegating because the previous handler may end the process and
        // lose buffered log lines.
        TWXLogger.INSTANCE.flush();
        this.uncaughtExceptionHandler.uncaughtException(thread, ex);
    }

    /**
     * Captures the previous default before init replaces it, which is what lets each exception
     * reach that handler afterwards.
     */
    private TWXExceptionHandler(String thread) {
        this.thread = thread;
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Intrinsics.checkNotNull(defaultUncaughtExceptionHandler);
        this.uncaughtExceptionHandler = defaultUncaughtExceptionHandler;
    }
}
