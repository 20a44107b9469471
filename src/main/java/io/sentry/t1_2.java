package io.sentry;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.StringEvent;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import base.Debug;
import base.IntSource;
import base.Platform;

import callback.IntCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import common.ContextTask;
import common.Holder;

import compat.AsyncHandlers;

import image.BitmapTarget;

import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.PhoneStateBreadcrumbsIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SentryPerformanceProvider;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.core.TempSensorBreadcrumbsIntegration;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import media.MediaFormat;
import media.Period;
import media.Timeline;

import output.DispatchTask;
import output.OutputConfig;
import output.OutputRenderer;

import playback.ComponentListener;
import playback.PlaybackException;
import playback.PlaybackInfo;
import playback.PlayerImpl;
import playback.PlayerInternal;
import playback.PlayerMessage;
import playback.PlaylistTimeline;
import playback.SourceHolder;

import session.SessionManager;
import session.SessionReference;

import source.MediaPeriodId;

/**
 * One Runnable for many small tasks. a picks the branch in run, and each branch casts b and c to
 * its own types, so a mismatched triple fails with ClassCastException only when run executes.
 */
public final class t1_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Kind 0 always targets z_2.a, which run casts to F_2, and flushes with the options' flush
     * timeout.
     */
    public t1_2(SentryOptions options) {
        this.a = 0;
        this.b = z_2.a;
        this.c = options;
    }

    /**
     * kind picks the branch of run. target and argument must match the types that branch casts to.
     */
    public t1_2(Object target, int kind, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    /**
     * Runs c only while b.e is false. The flag is read under b.f so the check and the call happen
     * as one step for other code that holds that lock.
     */
    private void a() {
        TempSensorBreadcrumbsIntegration b = (TempSensorBreadcrumbsIntegration) this.b;
        SentryOptions c = (SentryOptions) this.c;
        synchronized (b.f) {
            if (b.e) {
                return;
            }
            b.c(c);
        }
    }

    private void b() {
        PlayerMessage c = (PlayerMessage) this.c;
        ((PlayerInternal) this.b).getClass();
        try {
            // Acquires the message's monitor once before delivering it.
            synchronized (c) {}
            // A message canceled before this runs is not delivered.
            if (c.isCanceled()) {
                return;
            }
            try {
                c.target.handleMessage(c.type, c.payload);
            } finally {
                // The message is marked processed even when its target throws, so anything waiting
                // on it is not left blocked.
                c.markAsProcessed(true);
            }
        } catch (PlaybackException e) {
            Debug.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            // PlaybackException is checked and Runnable.run cannot declare it, so it is logged and
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                SentryOptions options = (SentryOptions) this.c;
                ((F_2) this.b).i(options.getFlushTimeoutMillis());
                return;
            case 1:
                V0_2 c = (V0_2) this.c;
                SpotlightIntegration b = (SpotlightIntegration) this.b;
                b.getClass();
                try {
                    SentryOptions sentryOptions = b.a;
                    if (sentryOptions == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // A configured spotlight URL wins. Otherwise the address depends on
                    // io.sentry.util.d_2.a.
                    HttpURLConnection connection =
                            SpotlightIntegration.f(
                                    sentryOptions.getSpotlightConnectionUrl() != null
                                            ? b.a.getSpotlightConnectionUrl()
                                            : io.sentry.util.d_2.a
                                                    ? "http://10.0.2.2:8969/stream"
                                                    : "http://localhost:8969/stream");
                    // The envelope is serialized through gzip. Resources close in reverse order,
                    // so the gzip trailer is written before the output stream closes.
                    try (OutputStream outputStream = connection.getOutputStream();
                            GZIPOutputStream gzip = new GZIPOutputStream(outputStream)) {
                        b.a.getSerializer().o(c, gzip);
                    } catch (Throwable error) {
                        b.b.v(
                                SentryLevel.ERROR,
                                "An exception occurred while submitting the envelope to the Sentry server.",
                                error);
                    } finally {
                        // The response is read and the connection closed whether or not the upload succeeded.
                        int responseCode = connection.getResponseCode();
                        b.b.k(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", Integer.valueOf(responseCode));
                        SpotlightIntegration.c(connection);
                    }
                } catch (Exception e) {
                    b.b.v(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            case 2:
                io.sentry.android.core.a_2 b2 = (io.sentry.android.core.a_2) this.b;
                io.sentry.transport.f_2 result = (io.sentry.transport.f_2) this.c;
                b2.getClass();
                // h is written before i is cleared. Because AtomicBoolean.set is a volatile write,
                // a thread that sees i as false also sees the new h.
                b2.h = result.b();
                b2.i.set(false);
                return;
            case 3:
                AnrIntegration b3 = (AnrIntegration) this.b;
                SentryAndroidOptions c2 = (SentryAndroidOptions) this.c;
                // The flag check and c(c2) share the b3.c lock, so c is skipped once b is set
                // under that lock.
                synchronized (b3.c) {
                    if (!b3.b) {
                        b3.c(c2);
                    }
                }
                return;
            case 4:
                PhoneStateBreadcrumbsIntegration b4 = (PhoneStateBreadcrumbsIntegration) this.b;
                SentryOptions c3 = (SentryOptions) this.c;
                // Same pattern as a(): the flag is tested under b4.f, and c runs only while e is
                // false.
                synchronized (b4.f) {
                    if (b4.e) {
                        return;
                    }
                    b4.c(c3);
                    return;
                }
            case 5:
                io.sentry.android.core.T_2 b5 = (io.sentry.android.core.T_2) this.b;
                AtomicBoolean c4 = (AtomicBoolean) this.c;
                b5.getClass();
                // Only the first run that flips the flag from false to true does the work, so the
                // timer reset and unregistering happen at most once per flag.
                if (!c4.compareAndSet(false, true)) {
                    return;
                }
                SentryPerformanceProvider d1 = b5.d;
                synchronized (d1) {
                    io.sentry.android.core.performance.c_2 c5 = io.sentry.android.core.performance.c_2.c();
                    c5.c.d();
                    c5.b.d();
                    Application application = d1.b;
                    if (application != null) {
                        io.sentry.android.core.T_2 deferredLoadInitProvider = d1.c;
                        if (deferredLoadInitProvider != null) {
                            application.unregisterActivityLifecycleCallbacks(deferredLoadInitProvider);
                        }
                    }
                }
                return;
            case 6:
                SystemEventsBreadcrumbsIntegration b6 = (SystemEventsBreadcrumbsIntegration) this.b;
                SentryOptions c6 = (SentryOptions) this.c;
                // Same pattern as a(). The options are passed on as SentryAndroidOptions, so a
                // plain SentryOptions here fails with ClassCastException.
                synchronized (b6.f) {
                    if (b6.e) {
                        return;
                    }
                    b6.c((SentryAndroidOptions) c6);
                    return;
                }
            case 7:
                a();
                return;
            case 8:
                io.sentry.android.core.internal.util.k_2 frameCollector =
                        (io.sentry.android.core.internal.util.k_2) this.b;
                frameCollector.getClass();
                // Choreographer.getInstance throws on a thread without a Looper. The error is
                // logged and j is left unchanged.
                try {
                    frameCollector.j = Choreographer.getInstance();
                    return;
                } catch (Throwable choreographerError) {
                    ((ILogger) this.c)
                            .v(
                                    SentryLevel.ERROR,
                                    "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                                    choreographerError);
                    return;
                }
            case 9:
                io.sentry.cache.a_2.c(((io.sentry.cache.f_2) this.b).a, (Map) this.c, ".scope-cache", "tags.json");
                return;
            case 10:
                io.sentry.cache.a_2.c(
                        ((io.sentry.cache.f_2) this.b).a, (Collection) this.c, ".scope-cache", "breadcrumbs.json");
                return;
            case 11:
                io.sentry.cache.f_2 scopeObserver = (io.sentry.cache.f_2) this.b;
                String transaction = (String) this.c;
                // A null transaction deletes the cached file instead of writing null into it.
                if (transaction == null) {
                    io.sentry.cache.a_2.a(scopeObserver.a, ".scope-cache", "transaction.json");
                    return;
                } else {
                    io.sentry.cache.a_2.c(scopeObserver.a, transaction, ".scope-cache", "transaction.json");
                    return;
                }
            case 12:
                Runnable task = (Runnable) this.c;
                io.sentry.cache.f_2 taskObserver = (io.sentry.cache.f_2) this.b;
                taskObserver.getClass();
                // Failures are only logged, so one failed serialization does not escape to the
                // thread running it.
                try {
                    task.run();
                    return;
                } catch (Throwable taskError) {
                    taskObserver.a.getLogger().v(SentryLevel.ERROR, "Serialization task failed", taskError);
                    return;
                }
            case 13:
                io.sentry.cache.f_2 traceObserver = (io.sentry.cache.f_2) this.b;
                v1_2 trace = (v1_2) this.c;
                // A null trace deletes trace.json instead of serializing null.
                if (trace == null) {
                    io.sentry.cache.a_2.a(traceObserver.a, ".scope-cache", "trace.json");
                    return;
                } else {
                    io.sentry.cache.a_2.c(traceObserver.a, trace, ".scope-cache", "trace.json");
                    return;
                }
            case 14:
                io.sentry.cache.a_2.c(
                        ((io.sentry.cache.f_2) this.b).a,
                        (io.sentry.protocol.c_2) this.c,
                        ".scope-cache",
                        "contexts.json");
                return;
            case 15:
                int ignored = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) this.b).jobFinished((JobParameters) this.c, false);
                return;
            case 16:
                int value = ((IntSource) this.b).get();
                ((IntCallback) this.c).onValue(value);
                return;
            case 17:
                BitmapTarget.deliver((BitmapTarget) this.b, (Bitmap) this.c);
                return;
            case 18:
                PlayerImpl player = (PlayerImpl) this.b;
                androidx.recyclerview.widget.N_2 update = (androidx.recyclerview.widget.N_2) this.c;
                // Updates are applied only once every pending operation is acknowledged. With 2
                // pending and update.b of 1, the count drops to 1 and nothing else happens.
                player.pendingOperations -= update.b;
                if (update.d) {
                    player.pendingDiscontinuityReason = update.e;
                    player.hasPendingDiscontinuity = true;
                }
                if (player.pendingOperations == 0) {
                    Timeline timeline = ((PlaybackInfo) update.f).timeline;
                    // If the previous timeline had content and the new one is empty, the masked
                    // window index is reset to -1 and the masked position to 0, so no stale window
                    // is referenced.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // Each source holder takes the child timeline at the same index, so the
                        // counts must match before they are assigned one to one.
                        Debug.checkState(timelines.size() == player.sourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((SourceHolder) player.sourceHolders.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    boolean positionDiscontinuity = false;
                    // An unset time.
                    long discontinuityPositionUs = -9223372036854775807L;
                    // A discontinuity is reported only when one is pending and the period or
                    // requested position actually differs from the current playback info.
                    if (player.hasPendingDiscontinuity) {
                        if (!((PlaybackInfo) update.f).periodId.equals(player.playbackInfo.periodId)
                                || ((PlaybackInfo) update.f).requestedPositionUs != player.playbackInfo.positionUs) {
                            positionDiscontinuity = true;
                        }
                        if (positionDiscontinuity) {
                            // Empty timelines and sub-periods use the requested position
                            // unchanged. Otherwise the period position becomes a window position,
                            // e.g. a requested 2,000,000 us in a period that starts 500,000 us
                            // into its window gives 2,500,000 us.
                            if (timeline.isEmpty() || ((PlaybackInfo) update.f).periodId.isSubPeriod()) {
                                discontinuityPositionUs = ((PlaybackInfo) update.f).requestedPositionUs;
                            } else {
                                PlaybackInfo info = (PlaybackInfo) update.f;
                                MediaPeriodId periodId = info.periodId;
                                long positionUs = info.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                Period period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = positionUs + period.positionInWindowUs;
                            }
                        }
                    }
                    // The pending flag is cleared before updatePlaybackInfo, so the same
                    // discontinuity is never reported twice.
                    player.hasPendingDiscontinuity = false;
                    player.updatePlaybackInfo(
                            (PlaybackInfo) update.f,
                            1,
                            positionDiscontinuity,
                            player.pendingDiscontinuityReason,
                            discontinuityPositionUs,
                            -1,
                            false);
                    return;
                }
                return;
            case 19:
                b();
                return;
            case 20:
                V0_2 holder = (V0_2) this.b;
                holder.getClass();
                int ignoredLevel = Platform.apiLevel;
                AnalyticsCollector collector = ((ComponentListener) holder.c).player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1012, new StringEvent(eventTime, (String) this.c));
                return;
            case 21:
                V0_2 dispatcher = ((OutputRenderer) ((Holder) this.b).value).eventDispatcher;
                Handler handler = (Handler) dispatcher.b;
                // With no handler, the event is dropped.
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, (OutputConfig) this.c, 1));
                    return;
                }
                return;
            case 22:
                SessionReference reference = (SessionReference) this.b;
                SessionManager manager = reference.manager;
                // Nothing is acquired once the manager has no prepare calls outstanding or the
                // reference is already released.
                if (manager.prepareCount == 0 || reference.released) {
                    return;
                }
                Looper looper = manager.playbackLooper;
                looper.getClass();
                reference.session =
                        manager.acquireSession(looper, reference.eventDispatcher, (MediaFormat) this.c, false);
                // The reference joins the manager's list only after its session is acquired.
                manager.references.add(reference);
                return;
            default:
                ((ProfileInstallerInitializer) this.b).getClass();
                // From API 28 the handler comes from AsyncHandlers; older levels use a plain
                // main-looper Handler.
                Handler handler2 =
                        Build.VERSION.SDK_INT >= 28
                                ? AsyncHandlers.create(Looper.getMainLooper())
                                : new Handler(Looper.getMainLooper());
                // The delay is 5000 plus a value in 0 to 999, so the task runs 5000 to 5999 ms
                // later.
                int nextInt = new Random().nextInt(Math.max(1000, 1)) + 5000;
                handler2.postDelayed(new ContextTask((Context) this.c, 1), nextInt);
                return;
        }
    }
}
