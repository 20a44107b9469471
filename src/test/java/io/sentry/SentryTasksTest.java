/*
 * Runs t1_2 against Sentry Android integrations, the datatransport job service and the profile
 * installer under Robolectric, and checks each effect through logs, files, shadows or a local HTTP
 * server. Many outcomes are read back with logged(), which scans Robolectric's captured log under
 * the Sentry tag, so those checks depend on the SDK logging to logcat. Broadcasts, phone-state
 * callbacks and delayed writes happen on the main looper only when a test idles it, which is why
 * idle calls follow those runs. The static hub replaced in one test is restored in a finally
 * block.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.sun.net.httpserver.HttpServer;

import io.sentry.android.core.ANRWatchDog;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.PhoneStateBreadcrumbsIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SentryPerformanceProvider;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.core.TempSensorBreadcrumbsIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.transport.CurrentDateProvider;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/** The Sentry, job and profile-installer branches of t1_2. */
@RunWith(RobolectricTestRunner.class)
public class SentryTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Does a substring match over every message logged so far under the Sentry tag, so a check can
     * match a message logged earlier in the same test.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("Sentry").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void spotlightPostsTheGzippedEnvelopeToTheConfiguredUrl() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress() to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> bodies = new ArrayList<>();
        // The handler gunzips each body, so the assertion below also shows the request was
        // gzip-compressed. It answers 200 with no body (length -1), and that code is what the log
        // line must report.
        server.createContext("/stream", exchange -> {
            bodies.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            SentryOptions options = new SentryOptions();
            options.setSpotlightConnectionUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
            V0_2 envelope = new V0_2(Collections.singletonMap("event_id", "e1"),
                    Collections.singletonList(Collections.singletonMap("type", "event")));
            new t1_2(new SpotlightIntegration(options), 1, envelope).run();
            // The expected body is the envelope header followed by its one item, each as a JSON
            // line ending in a newline.
            assertEquals(Collections.singletonList("{\"event_id\":\"e1\"}\n{\"type\":\"event\"}\n"), bodies);
            assertTrue(logged("Envelope sent to spotlight: 200"));
        } finally {
            server.stop(0);
        }
        SpotlightIntegration withoutOptions = new SpotlightIntegration(new SentryOptions());
        // The options are cleared after construction to reach the path where no connection can be
        // made. The run must log the failure rather than throw, since the test goes on.
        withoutOptions.options = null;
        new t1_2(withoutOptions, 1, new V0_2(null, null)).run();
        assertTrue(logged("creating the connection to spotlight"));
    }

    @Test
    public void flushAnrTickAndAnrStart() throws Exception {
        long[] flushed = {0};
        IHub hub = HubAdapter.instance;
        // The static hub is swapped for a lambda that records the flush timeout. It is restored in
        // finally, so later tests see the real hub even if the run throws.
        HubAdapter.instance = timeoutMillis -> flushed[0] = timeoutMillis;
        try {
            new t1_2(new SentryOptions()).run();
        } finally {
            HubAdapter.instance = hub;
        }
        assertEquals(2000, flushed[0]);

        ANRWatchDog watchdog = new ANRWatchDog(new CurrentDateProvider(), 5000, null);
        // reported starts true so the run can be seen to clear it. The timestamp is compared with
        // the clock read just before the run, so it must have been refreshed during the run.
        watchdog.reported.set(true);
        long before = System.currentTimeMillis();
        new t1_2(watchdog, 2, new CurrentDateProvider()).run();
        assertFalse(watchdog.reported.get());
        assertTrue(watchdog.lastKnownActiveUiTimestampMs >= before);

        // A closed integration must not start a watchdog. An open one starts a live thread, which
        // the test interrupts so it does not keep running afterwards.
        AnrIntegration closed = new AnrIntegration();
        closed.isClosed = true;
        new t1_2(closed, 3, new SentryAndroidOptions()).run();
        assertNull(closed.watchdog);
        AnrIntegration open = new AnrIntegration();
        new t1_2(open, 3, new SentryAndroidOptions()).run();
        assertTrue(open.watchdog.isAlive());
        open.watchdog.interrupt();
    }

    @Test
    public void breadcrumbIntegrationsStartOnlyWhileOpen() {
        PhoneStateBreadcrumbsIntegration phone = new PhoneStateBreadcrumbsIntegration(app);
        new t1_2(phone, 4, new SentryOptions()).run();
        // The phone listener fires only after the shadow call state changes and the main looper is
        // idled.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Device ringing"));

        // The same broadcast goes to a closed and then an open integration. Only the open one logs
        // the action, which shows the closed run registered no receiver.
        SystemEventsBreadcrumbsIntegration closed = new SystemEventsBreadcrumbsIntegration(app);
        closed.isClosed = true;
        new t1_2(closed, 6, new SentryAndroidOptions()).run();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged(Intent.ACTION_POWER_CONNECTED));
        new t1_2(new SystemEventsBreadcrumbsIntegration(app), 6, new SentryAndroidOptions()).run();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged(Intent.ACTION_POWER_CONNECTED));

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added to the shadow before the run so the integration finds one. Exactly
        // one listener afterwards shows it registered once.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE));
        new t1_2(new TempSensorBreadcrumbsIntegration(app), 7, new SentryOptions()).run();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void appStartEndsOnceAndFrameMetricsNeedALooper() throws Exception {
        List<Object> unregistered = new ArrayList<>();
        // Records unregister calls instead of performing them, so the test can count them.
        Application watched = new Application() {
            @Override
            public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
                unregistered.add(callback);
            }
        };
        SentryPerformanceProvider provider = new SentryPerformanceProvider(watched);
        AtomicBoolean done = new AtomicBoolean();
        // Two runs share one AtomicBoolean. A single entry in unregistered shows the second run
        // did not repeat the work.
        new t1_2(provider.activityCallback, 5, done).run();
        new t1_2(provider.activityCallback, 5, done).run();
        assertTrue(AppStartMetrics.getInstance().appStartSpan.stopUptimeMs >= 0
                && AppStartMetrics.getInstance().sdkInitTimeSpan.stopUptimeMs >= 0);
        assertEquals(Collections.singletonList(provider.activityCallback), unregistered);

        SentryFrameMetricsCollector collector = new SentryFrameMetricsCollector();
        // The test thread has a Looper, so the collector can take that thread's Choreographer.
        new t1_2(collector, 8, new SentryOptions().getLogger()).run();
        assertSame(Choreographer.getInstance(), collector.choreographer);
        SentryFrameMetricsCollector noLooper = new SentryFrameMetricsCollector();
        // t1_2 is a Runnable, so it can run on a plain Thread with no Looper, where
        // Choreographer.getInstance() fails. The collector is expected to log the error and leave
        // its field null. join() makes the checks wait for the result.
        Thread thread = new Thread(new t1_2(noLooper, 8, new SentryOptions().getLogger()));
        thread.start();
        thread.join();
        assertNull(noLooper.choreographer);
        assertTrue(logged("Error retrieving Choreographer instance"));
    }

    @Test
    public void scopeCacheWritesDeletesAndLogsFailedTasks() throws Exception {
        SentryOptions options = new SentryOptions();
        options.setCacheDirPath(app.getCacheDir().getPath());
        PersistingScopeObserver observer = new PersistingScopeObserver(options);
        File dir = new File(app.getCacheDir(), ".scope-cache");

        // Case 9 writes the map as JSON to tags.json. Case 11 writes a string as a quoted JSON
        // value to transaction.json, and a null value deletes that file.
        new t1_2(observer, 9, Collections.singletonMap("release", "1.0")).run();
        assertEquals("{\"release\":\"1.0\"}", new String(Files.readAllBytes(new File(dir, "tags.json").toPath())));
        new t1_2(observer, 11, "checkout").run();
        assertEquals("\"checkout\"", new String(Files.readAllBytes(new File(dir, "transaction.json").toPath())));
        new t1_2(observer, 11, null).run();
        assertFalse(new File(dir, "transaction.json").exists());

        // Case 12 runs the given task. Its exception is logged as a failed serialization and does
        // not escape run(), since the test continues.
        new t1_2(observer, 12, (Runnable) () -> {
            throw new IllegalStateException("broken");
        }).run();
        assertTrue(logged("Serialization task failed"));
    }

    @Test
    public void jobFinishesAndProfileIsRecordedAfterTheDelay() {
        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        new t1_2(service, 15, null).run();
        // The job must end as finished with no reschedule requested.
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());

        File record = new File(app.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        new t1_2(new ProfileInstallerInitializer(), 23, app).run();
        // The record is absent after 4999 ms and present after 5999 ms, so the write is delayed by
        // more than 4999 ms and at most 5999 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(record.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(record.exists());
    }
}
