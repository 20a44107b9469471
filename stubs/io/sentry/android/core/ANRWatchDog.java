/*
 * Stand-in for Sentry's ANRWatchDog: a thread that posts a tick to the main thread and
 * reports when the tick has not run within the timeout.
 */
package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.t1_2;
import io.sentry.transport.CurrentDateProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ANRWatchDog extends Thread {
    /** When the main thread last ran a tick. */
    public volatile long lastKnownActiveUiTimestampMs;
    /** Whether a tick is posted and has not run yet. */
    public final AtomicBoolean reported = new AtomicBoolean();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CurrentDateProvider clock;
    private final long timeoutMillis;
    private final ILogger logger;

    public ANRWatchDog(CurrentDateProvider clock, long timeoutMillis, ILogger logger) {
        super("|ANR-WatchDog|");
        setDaemon(true);
        this.clock = clock;
        this.timeoutMillis = timeoutMillis;
        this.logger = logger;
        this.lastKnownActiveUiTimestampMs = clock.getCurrentTimeMillis();
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            if (reported.compareAndSet(false, true)) {
                mainHandler.post(new t1_2(this, 2, clock));
            }
            try {
                Thread.sleep(timeoutMillis / 5);
            } catch (InterruptedException e) {
                return;
            }
            if (reported.get() && clock.getCurrentTimeMillis() - lastKnownActiveUiTimestampMs > timeoutMillis) {
                logger.log(SentryLevel.ERROR, "Application Not Responding for at least %d ms.", timeoutMillis);
                lastKnownActiveUiTimestampMs = clock.getCurrentTimeMillis();
            }
        }
    }
}
