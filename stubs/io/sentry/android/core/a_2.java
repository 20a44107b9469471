/*
 * Stand-in for Sentry's ANRWatchDog under its shrunk name: a thread that posts a tick to the main thread and
 * reports when the tick has not run within the timeout.
 */
package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.t1_2;
import io.sentry.transport.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 extends Thread {
    /** When the main thread last ran a tick. */
    public volatile long h;
    /** Whether a tick is posted and has not run yet. */
    public final AtomicBoolean i = new AtomicBoolean();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final f_2 clock;
    private final long timeoutMillis;
    private final ILogger logger;

    public a_2(f_2 clock, long timeoutMillis, ILogger logger) {
        super("|ANR-WatchDog|");
        setDaemon(true);
        this.clock = clock;
        this.timeoutMillis = timeoutMillis;
        this.logger = logger;
        this.h = clock.b();
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            if (i.compareAndSet(false, true)) {
                mainHandler.post(new t1_2(this, 2, clock));
            }
            try {
                Thread.sleep(timeoutMillis / 5);
            } catch (InterruptedException e) {
                return;
            }
            if (i.get() && clock.b() - h > timeoutMillis) {
                logger.k(SentryLevel.ERROR, "Application Not Responding for at least %d ms.", timeoutMillis);
                h = clock.b();
            }
        }
    }
}
