/*
 * Bundles many unrelated deferred actions into one Runnable that can be handed to an executor or
 * Handler; the constructor stores a kind code, a target and an argument, and run switches on the
 * kind. Several branches start a Sentry integration while holding its start lock, kinds 9 to 14
 * persist scope data through CacheUtils into the .scope-cache directory, and one branch uploads an
 * envelope over HTTP. The remaining branches update media playback state, send an analytics event,
 * finish a scheduled job, acquire a playback session or post a delayed main-thread task. The class
 * has no static state, so any shared state and locking come from the target objects.
 */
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

import androidx.core.os.HandlerCompat;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.profileinstaller.ProfileInstallerInitializer;

import base.IntSource;

import callback.IntCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import common.ContextTask;
import common.Holder;

import image.BitmapTarget;

import io.sentry.android.core.ANRWatchDog;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.PhoneStateBreadcrumbsIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SentryPerformanceProvider;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.core.TempSensorBreadcrumbsIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.cache.CacheUtils;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.protocol.Contexts;
import io.sentry.transport.CurrentDateProvider;
import io.sentry.util.Platform;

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
import playback.PlaybackInfoUpdate;
import playback.PlayerImpl;
import playback.PlayerInternal;
import playback.PlayerMessage;
import playback.PlaylistTimeline;
import playback.SourceHolder;

import session.SessionManager;
import session.SessionReference;

import source.MediaPeriodId;

/**
 * One Runnable for many small tasks. kind picks the branch in run, and each branch casts target and
 * argument to its own types, so a mismatched triple fails with ClassCastException only when run
 * executes.
 */
public final class t1_2 implements Runnable {
    /**
     * Chooses the branch in run: 0 to 22 have their own cases, and any other value goes to the
     * default branch, which casts target to ProfileInstallerInitializer.
     */
    public final int kind;
    /**
     * The object the branch acts on; its required type depends on kind and is checked only by the
     * cast inside run.
     */
    public final Object target;
    /**
     * Extra input for the branch. Kinds 11 and 13 accept null and then delete the cached file
     * instead of writing it.
     */
    public final Object argument;

    /**
     * Kind 0 always targets HubAdapter.instance, which run casts to IHub, and flushes with the
     * options' flush timeout.
     */
    public t1_2(SentryOptions options) {
        this.kind = 0;
        this.target = HubAdapter.instance;
        this.argument = options;
    }

    /**
     * No checks are made here. Kind 0 built through this constructor needs an IHub target and a
     * SentryOptions argument, or run fails on the cast.
     */
    public t1_2(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Starts the integration only while it is not closed. The flag is read under its start lock so
     * the check and the start happen as one step for other code that holds that lock.
     */
    private void startTempSensorIntegration() {
        TempSensorBreadcrumbsIntegration integration = (TempSensorBreadcrumbsIntegration) this.target;
        SentryOptions options = (SentryOptions) this.argument;
        synchronized (integration.startLock) {
            if (integration.isClosed) {
                return;
            }
            // Still holding startLock here, so code that sets isClosed under the same lock cannot
            // do so until the listener start has returned.
            integration.startSensorListener(options);
        }
    }

    /**
     * Runs a player message on whatever thread executes this task, not on the player's internal
     * thread; a PlaybackException from the handler is logged and rethrown unchecked.
     */
    private void deliverMessage() {
        PlayerMessage message = (PlayerMessage) this.argument;
        ((PlayerInternal) this.target).getClass();
        try {
            // Acquires the message's monitor once before delivering it.
            synchronized (message) {}
            // A message canceled before this runs is not delivered.
            if (message.isCanceled()) {
                return;
            }
            // The finally block marks the message processed even if handleMessage throws, and a
            // PlaybackException then still reaches the outer catch.
            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                message.markAsProcessed(true);
            }
        } catch (PlaybackException e) {
            // The PlaybackException is logged with its stack trace and then wrapped in
            // RuntimeException, so it leaves run as an unchecked exception.
            Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void run() {
        // Every case ends in a return, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                // The flush timeout is read from the SentryOptions given to the constructor.
                SentryOptions options = (SentryOptions) this.argument;
                ((IHub) this.target).flush(options.getFlushTimeoutMillis());
                return;
            case 1:
                // Sends a single envelope to spotlight, serialized directly into a gzip stream
                // over the connection's output stream.
                V0_2 envelope = (V0_2) this.argument;
                SpotlightIntegration spotlight = (SpotlightIntegration) this.target;
                spotlight.getClass();
                try {
                    SentryOptions sentryOptions = spotlight.options;
                    // The missing-options error is caught by the outer catch below, which logs it,
                    // so it does not escape run.
                    if (sentryOptions == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // A configured spotlight URL wins. Otherwise the address depends on
                    // Platform.isAndroid.
                    HttpURLConnection connection =
                            SpotlightIntegration.createConnection(
                                    sentryOptions.getSpotlightConnectionUrl() != null
                                            ? spotlight.options.getSpotlightConnectionUrl()
                                            : Platform.isAndroid
                                                    ? "http://10.0.2.2:8969/stream"
                                                    : "http://localhost:8969/stream");
                    // Try-with-resources closes the gzip stream first, which writes the gzip
                    // trailer before the underlying output stream is closed.
                    try (OutputStream outputStream = connection.getOutputStream();
                            GZIPOutputStream gzip = new GZIPOutputStream(outputStream)) {
                        spotlight.options.getSerializer().serialize(envelope, gzip);
                    } catch (Throwable error) {
                        // Serialization and write errors are logged here and not rethrown, and the
                        // finally block below still runs.
                        spotlight.logger.log(
                                SentryLevel.ERROR,
                                "An exception occurred while submitting the envelope to the Sentry server.",
                                error);
                    } finally {
                        // The response is read and the connection closed whether or not the upload succeeded.
                        int responseCode = connection.getResponseCode();
                        spotlight.logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                        SpotlightIntegration.closeAndDisconnect(connection);
                    }
                } catch (Exception e) {
                    // Catches the missing-options error, failures while creating the connection,
                    // and exceptions thrown from the finally block. Each is logged and the task
                    // then returns normally.
                    spotlight.logger.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            case 2:
                ANRWatchDog watchdog = (ANRWatchDog) this.target;
                CurrentDateProvider clock = (CurrentDateProvider) this.argument;
                watchdog.getClass();
                // The timestamp is written before reported is cleared. Because AtomicBoolean.set is
                // a volatile write, a thread that sees reported as false also sees the new timestamp.
                watchdog.lastKnownActiveUiTimestampMs = clock.getCurrentTimeMillis();
                watchdog.reported.set(false);
                return;
            case 3:
                AnrIntegration anrIntegration = (AnrIntegration) this.target;
                SentryAndroidOptions anrOptions = (SentryAndroidOptions) this.argument;
                // The flag check and the start share the start lock, so the start is skipped once
                // isClosed is set under that lock.
                synchronized (anrIntegration.startLock) {
                    if (!anrIntegration.isClosed) {
                        anrIntegration.startAnrWatchdog(anrOptions);
                    }
                }
                return;
            case 4:
                PhoneStateBreadcrumbsIntegration phoneState = (PhoneStateBreadcrumbsIntegration) this.target;
                SentryOptions phoneStateOptions = (SentryOptions) this.argument;
                // Same pattern as startTempSensorIntegration(): the flag is tested under the start
                // lock, and the start runs only while the integration is not closed.
                synchronized (phoneState.startLock) {
                    if (phoneState.isClosed) {
                        return;
                    }
                    phoneState.startTelephonyListener(phoneStateOptions);
                    return;
                }
            case 5:
                io.sentry.android.core.T_2 appStartCallback = (io.sentry.android.core.T_2) this.target;
                AtomicBoolean appStartDone = (AtomicBoolean) this.argument;
                appStartCallback.getClass();
                // Lets the rest of the branch run at most once per shared flag: only the task
                // whose compareAndSet flips it from false to true continues, and later or
                // concurrent runs return here.
                if (!appStartDone.compareAndSet(false, true)) {
                    return;
                }
                SentryPerformanceProvider provider = appStartCallback.provider;
                // Holding the provider's monitor makes stopping both spans and unregistering the
                // callback one step for other code that synchronizes on the provider.
                synchronized (provider) {
                    AppStartMetrics appStartMetrics = AppStartMetrics.getInstance();
                    appStartMetrics.sdkInitTimeSpan.stop();
                    appStartMetrics.appStartSpan.stop();
                    // If app or activityCallback is null, nothing is unregistered, but both spans
                    // have already been stopped.
                    Application application = provider.app;
                    if (application != null) {
                        io.sentry.android.core.T_2 activityCallback = provider.activityCallback;
                        if (activityCallback != null) {
                            application.unregisterActivityLifecycleCallbacks(activityCallback);
                        }
                    }
                }
                return;
            case 6:
                SystemEventsBreadcrumbsIntegration systemEvents = (SystemEventsBreadcrumbsIntegration) this.target;
                SentryOptions systemEventsOptions = (SentryOptions) this.argument;
                // Same pattern as startTempSensorIntegration(). The options are passed on as
                // SentryAndroidOptions, so a plain SentryOptions here fails with ClassCastException.
                synchronized (systemEvents.startLock) {
                    if (systemEvents.isClosed) {
                        return;
                    }
                    systemEvents.startSystemEventsReceiver((SentryAndroidOptions) systemEventsOptions);
                    return;
                }
            case 7:
                startTempSensorIntegration();
                return;
            case 8:
                SentryFrameMetricsCollector frameCollector = (SentryFrameMetricsCollector) this.target;
                frameCollector.getClass();
                // Choreographer.getInstance throws on a thread without a Looper. The error is
                // logged and the choreographer is left unchanged.
                try {
                    frameCollector.choreographer = Choreographer.getInstance();
                    return;
                } catch (Throwable choreographerError) {
                    ((ILogger) this.argument)
                            .log(
                                    SentryLevel.ERROR,
                                    "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                                    choreographerError);
                    return;
                }
            case 9:
                // Tags are written as one map to tags.json under the .scope-cache directory of the
                // observer's options.
                CacheUtils.store(((PersistingScopeObserver) this.target).options, (Map) this.argument, ".scope-cache", "tags.json");
                return;
            case 10:
                // The whole breadcrumb collection is written in a single store call to
                // breadcrumbs.json.
                CacheUtils.store(
                        ((PersistingScopeObserver) this.target).options, (Collection) this.argument, ".scope-cache", "breadcrumbs.json");
                return;
            case 11:
                PersistingScopeObserver scopeObserver = (PersistingScopeObserver) this.target;
                String transaction = (String) this.argument;
                // A null transaction removes transaction.json through CacheUtils.delete instead of
                // storing a null value.
                if (transaction == null) {
                    CacheUtils.delete(scopeObserver.options, ".scope-cache", "transaction.json");
                    return;
                } else {
                    CacheUtils.store(scopeObserver.options, transaction, ".scope-cache", "transaction.json");
                    return;
                }
            case 12:
                Runnable task = (Runnable) this.argument;
                PersistingScopeObserver taskObserver = (PersistingScopeObserver) this.target;
                taskObserver.getClass();
                // Any Throwable from the task, Errors included, is logged at ERROR and swallowed,
                // so whatever runs this task never sees the failure.
                try {
                    task.run();
                    return;
                } catch (Throwable taskError) {
                    taskObserver.options.getLogger().log(SentryLevel.ERROR, "Serialization task failed", taskError);
                    return;
                }
            case 13:
                PersistingScopeObserver traceObserver = (PersistingScopeObserver) this.target;
                SpanContext trace = (SpanContext) this.argument;
                // Uses the same null rule as kind 11, applied to trace.json.
                if (trace == null) {
                    CacheUtils.delete(traceObserver.options, ".scope-cache", "trace.json");
                    return;
                } else {
                    CacheUtils.store(traceObserver.options, trace, ".scope-cache", "trace.json");
                    return;
                }
            case 14:
                // Contexts are stored whole into contexts.json; unlike kinds 11 and 13, this
                // branch has no null case.
                CacheUtils.store(
                        ((PersistingScopeObserver) this.target).options,
                        (Contexts) this.argument,
                        ".scope-cache",
                        "contexts.json");
                return;
            // jobFinished with false tells JobScheduler that the job is done and does not need to
            // be rescheduled.
            case 15:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            case 16:
                // The value is read and passed to the callback on the thread that runs this task.
                int value = ((IntSource) this.target).get();
                ((IntCallback) this.argument).onValue(value);
                return;
            case 17:
                BitmapTarget.deliver((BitmapTarget) this.target, (Bitmap) this.argument);
                return;
            case 18:
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
                // Updates are applied only once every pending operation is acknowledged. With 2
                // pending and update.operationAcks of 1, the count drops to 1 and nothing else happens.
                player.pendingOperations -= update.operationAcks;
                // A discontinuity flag set by any update is kept until the pending count reaches
                // zero, and the reason from the latest update that had one wins.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }
                if (player.pendingOperations == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // If the previous timeline had content and the new one is empty, the masked
                    // window index is unset and the masked position reset to 0, so no stale window
                    // is referenced.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = C.INDEX_UNSET;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // Copies each per-source timeline of the playlist to the source holder at
                        // the same index; checkState throws IllegalStateException if the counts
                        // differ.
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Assertions.checkState(timelines.size() == player.sourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((SourceHolder) player.sourceHolders.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    boolean positionDiscontinuity = false;
                    long discontinuityPositionUs = C.TIME_UNSET;
                    if (player.hasPendingDiscontinuity) {
                        // A discontinuity is reported only when the period changed or the
                        // requested position differs from the current position. A pending flag
                        // with the same period and position reports none.
                        if (!update.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                                || update.playbackInfo.requestedPositionUs != player.playbackInfo.positionUs) {
                            positionDiscontinuity = true;
                        }
                        if (positionDiscontinuity) {
                            // For an empty timeline or a sub-period, the requested position is
                            // used as it is. Otherwise the period's offset is added: a request at
                            // 2,000,000 us in a period that starts 10,000,000 us into its window
                            // gives 12,000,000 us.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isSubPeriod()) {
                                discontinuityPositionUs = update.playbackInfo.requestedPositionUs;
                            } else {
                                PlaybackInfo info = update.playbackInfo;
                                MediaPeriodId periodId = info.periodId;
                                long positionUs = info.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                Period period = player.period;
                                // getPeriodByUid fills the player's reused period object, so
                                // positionInWindowUs is read right after this call.
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = positionUs + period.positionInWindowUs;
                            }
                        }
                    }
                    // Cleared before updatePlaybackInfo so the next batch of updates starts
                    // without the flag; pendingDiscontinuityReason is left as it is and is
                    // overwritten by the next update that has one.
                    player.hasPendingDiscontinuity = false;
                    player.updatePlaybackInfo(
                            update.playbackInfo,
                            Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE,
                            positionDiscontinuity,
                            player.pendingDiscontinuityReason,
                            discontinuityPositionUs,
                            C.INDEX_UNSET,
                            false);
                    return;
                }
                // Reached while acknowledgements are still outstanding. The update's playbackInfo
                // is dropped; only its ack count and discontinuity data were kept.
                return;
            case 19:
                deliverMessage();
                return;
            case 20:
                V0_2 eventDispatcher = (V0_2) this.target;
                eventDispatcher.getClass();
                AnalyticsCollector collector = ((ComponentListener) eventDispatcher.c).player.analyticsCollector;
                // The event is stamped with the collector's current event time, and that same time
                // is put inside the StringEvent that carries the argument string.
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED, new StringEvent(eventTime, (String) this.argument));
                return;
            case 21:
                V0_2 dispatcher = ((OutputRenderer) ((Holder) this.target).value).eventDispatcher;
                Handler handler = (Handler) dispatcher.b;
                // Nothing is posted when the Handler read from the dispatcher is null, so the
                // OutputConfig is then dropped.
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, (OutputConfig) this.argument, 1));
                    return;
                }
                return;
            case 22:
                SessionReference reference = (SessionReference) this.target;
                SessionManager manager = reference.manager;
                // A session is acquired only while the manager's prepareCount is nonzero and the
                // reference is unreleased. A reference released before this task runs gets no
                // session.
                if (manager.prepareCount == 0 || reference.released) {
                    return;
                }
                Looper looper = manager.playbackLooper;
                // getClass throws NullPointerException if playbackLooper is null, before
                // acquireSession is called.
                looper.getClass();
                reference.session =
                        manager.acquireSession(looper, reference.eventDispatcher, (MediaFormat) this.argument, false);
                // The reference is added to the manager's references only after its session field
                // has been set.
                manager.references.add(reference);
                return;
            // Any kind outside 0 to 22 lands here; the target is only checked for null through
            // getClass.
            default:
                ((ProfileInstallerInitializer) this.target).getClass();
                // From API 28 the handler is asynchronous; older levels use a plain main-looper
                // Handler.
                Handler mainHandler =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                ? HandlerCompat.createAsync(Looper.getMainLooper())
                                : new Handler(Looper.getMainLooper());
                // nextInt(1000) returns 0 to 999, so the delay is between 5000 and 5999 ms.
                int delayMillis = new Random().nextInt(Math.max(1000, 1)) + 5000;
                // The ContextTask runs on the main looper after the delay and receives the Context
                // passed as argument.
                mainHandler.postDelayed(new ContextTask((Context) this.argument, 1), delayMillis);
                return;
        }
    }
}
