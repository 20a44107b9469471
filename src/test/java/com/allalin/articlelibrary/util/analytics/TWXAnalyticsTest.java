/*
 * Robolectric tests for the app's two analytics services, TWXAnalyticsService and
 * TWXNewAnalyticsService, run through the real TWXReaderApplication against a PlatformServer that
 * TestPlatform starts. Before each test, reflection clears the services' static instance fields
 * and app.onCreate runs again, so both services are rebuilt for this test's Application; the
 * events list of FirebaseAnalytics.getInstance(app) is cleared, then read. Events that reach the
 * platform are read back from server.received by parsing each "analytics/events" post, either in
 * the order they arrived or keyed by event name. The tests cover collection and movie events,
 * sign-in, sessions across background and return, the switch that turns sending off, timer
 * threads, and the application's background detection.
 */
package com.allalin.articlelibrary.util.analytics;

import static com.allalin.articlelibrary.TestPlatform.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback;
import com.allalin.articlelibrary.data.retrofit.calls.LoginCalls;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.userSettings.TWXPreferences;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.TWXReaderApplication;
import com.allalin.articlelibrary.ui.activities.TWXProjectActivity;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseActivity;
import com.allalin.articlelibrary.ui.activities.collection.browse.TWXBrowseCollectionActivity;
import com.allalin.articlelibrary.util.analytics.providers.TWXNewAnalyticsProvider;
import com.allalin.articlelibrary.util.categories.TWXExceptionHandler;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class TWXAnalyticsTest {
    /**
     * Kept so stop can put it back, since app.onCreate installs TWXExceptionHandler as the default
     * handler.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    private PlatformServer server;
    private TWXReaderApplication app;
    private FirebaseAnalytics firebase;

    @Before
    public void start() throws Exception {
        app = (TWXReaderApplication) RuntimeEnvironment.getApplication();
        server = TestPlatform.start(app);
        // The services are the process's singletons: the app starts them anew for this test's Application
        resetServices();
        app.onCreate();
        firebase = FirebaseAnalytics.getInstance(app);
        // Drops events logged by onCreate or by earlier tests, so each test sees only its own.
        firebase.events.clear();
    }

    /**
     * Sets the private static field "instance" of each service class to null, so the next
     * getInstance builds a new service; if that field were renamed, getDeclaredField would throw
     * here.
     */
    private static void resetServices() throws Exception {
        for (Class<?> service : new Class<?>[]{TWXAnalyticsService.class, TWXNewAnalyticsService.class}) {
            Field instance = service.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stop() throws Exception {
        // Reset again after the test, so no service built for this Application outlives it.
        resetServices();
        server.stop();
        TWXDatabaseHelper.INSTANCE.closeDatabase();
        // Restores the handler that was in place before app.onCreate replaced it.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** The events that reached the platform, by name. */
    private Map<String, JSONObject> sent() {
        Map<String, JSONObject> events = new HashMap<>();
        for (JSONObject event : sentInOrder()) {
            events.put(event.optString("event"), event);
        }
        return events;
    }

    /**
     * Flattens the "events" array of every post to "analytics/events" and ignores other paths; a
     * body that will not parse fails the test with the JSON error.
     */
    private List<JSONObject> sentInOrder() {
        List<JSONObject> events = new ArrayList<>();
        try {
            for (Map<String, String> post : server.received) {
                if (post.get("path").equals("analytics/events")) {
                    JSONArray array = new JSONObject(post.get("body")).getJSONArray("events");
                    for (int i = 0; i < array.length(); i++) {
                        events.add(array.getJSONObject(i));
                    }
                }
            }
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        return events;
    }

    /**
     * The session_id of every sent event with that name, in the order sent, so start and end lists
     * can be compared pairwise.
     */
    private List<String> sessionIdsOf(String event) {
        return sentInOrder().stream().filter(sent -> sent.optString("event").equals(event))
                .map(sent -> sent.optString("session_id")).collect(Collectors.toList());
    }

    private boolean firebaseLogged(String event, String key, String value) {
        // Locks the list while streaming it, since the app's threads may add to it at the same
        // time.
        synchronized (firebase.events) {
            // Each logged entry pairs a name with a Bundle; the value is compared as text through
            // toString.
            return firebase.events.stream().anyMatch(logged -> logged[0].equals(event)
                    && value.equals(((android.os.Bundle) logged[1]).get(key).toString()));
        }
    }

    @Test
    public void openingTheCollectionSigningInAndPlayingTheMovieReachThePlatformAndFirebase() throws Exception {
        Robolectric.buildActivity(TWXProjectActivity.class).setup();
        AtomicReference<Intent> opened = new AtomicReference<>();
        // updateAndGet keeps the first non-null Intent once it has been found, because
        // getNextStartedActivity removes each Intent it returns.
        await(() -> opened.updateAndGet(intent -> intent != null ? intent : shadowOf(app).getNextStartedActivity()) != null);
        // Building the browse screen is what should send view_collection with view mode "browse".
        Robolectric.buildActivity(TWXBrowseCollectionActivity.class, opened.get()).setup();
        // The project and collection come from the Intent's extras, so the events that follow
        // refer to the ones the app opened.
        TWXProject project = opened.get().getParcelableExtra(TWXNavigator.PROJECT);
        TWXCollection home = opened.get().getParcelableExtra(TWXNavigator.COLLECTION);

        AtomicReference<Object> answer = new AtomicReference<>();
        LoginCalls.INSTANCE.signIn(app, project, null,
                Uri.parse("reader://signin?username=reader@example.com&password=edelweiss"), new TWXRetroCallback<Object>() {
                    @Override
                    public void onResponse(int code, Object body) {
                        answer.set(code);
                    }
                });
        await(() -> answer.get() != null);
        // the movie page's calls
        TWXContentItem movie = new TWXContentItem();
        movie.setId("summit-movie");
        TWXAnalyticsService.Companion.getInstance(app).trackContentItemIdView(project, home, movie, 0);
        TWXNewAnalyticsService.Companion.getInstance(app).trackViewMovie(project, home, movie, 1, "summit-clip");

        await(() -> {
            // Calls dispatch on every poll, so events queued by the new provider are sent before
            // the check.
            TWXNewAnalyticsService.Companion.getInstance(app).getAnalyticsProvider().dispatch();
            return sent().keySet().containsAll(java.util.List.of("view_collection", "signin", "entitlement_login", "session_start",
                    "content_item_view", "view_movie"))
                    && firebaseLogged(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_ID, "summit-movie");
        });
        Map<String, JSONObject> events = sent();
        assertEquals("home", events.get("view_collection").getString("collection_id"));
        assertEquals("browse", events.get("view_collection").getString("view_mode"));
        assertEquals("sample-project", events.get("entitlement_login").getString("project_id"));
        JSONObject played = events.get("view_movie");
        assertEquals("summit-movie", played.getString("content_item_id"));
        assertEquals(1, played.getInt("page"));
        assertEquals("summit-clip", played.getString("analytic_name"));
        // view_movie must carry the session id that session_start announced.
        assertEquals(events.get("session_start").getString("session_id"), played.getString("session_id"));
        assertEquals("summit-movie", events.get("content_item_view").getString("content_item_id"));
        assertEquals(0, events.get("content_item_view").getInt("page"));
        // The browse screen's Firebase screen view is logged under the name "Home".
        assertTrue(firebaseLogged(FirebaseAnalytics.Event.SCREEN_VIEW, FirebaseAnalytics.Param.SCREEN_NAME, "Home"));
        assertTrue(firebaseLogged(FirebaseAnalytics.Event.LOGIN, "project_id", "sample-project"));
    }

    @Test
    public void sessionsEndInTheBackgroundStartAgainOnReturnAndShutdownSendsWhatIsQueued() throws Exception {
        Robolectric.buildActivity(TWXProjectActivity.class).setup();
        AtomicReference<Intent> opened = new AtomicReference<>();
        await(() -> opened.updateAndGet(intent -> intent != null ? intent : shadowOf(app).getNextStartedActivity()) != null);
        ActivityController<TWXBrowseCollectionActivity> screen = Robolectric.buildActivity(TWXBrowseCollectionActivity.class, opened.get()).setup();
        // The new service's provider, whose dispatch the polls below call.
        TWXNewAnalyticsProvider platform = TWXNewAnalyticsService.Companion.getInstance(app).getAnalyticsProvider();
        await(() -> {
            platform.dispatch();
            return sessionIdsOf("session_start").size() == 1;
        });
        // more than 2 seconds without a screen: the session ends on both services
        screen.pause();
        // 2300 ms exceeds the 2-second limit with a margin for timing.
        Thread.sleep(2300);
        await(() -> {
            platform.dispatch();
            return sessionIdsOf("session_end").size() == 1 && sent().containsKey("project_session");
        });
        // The session that ended is the one that started, compared by id.
        assertEquals(sessionIdsOf("session_start"), sessionIdsOf("session_end"));
        // At least 2000 ms, because the pause lasted 2300 ms.
        assertTrue(sent().get("project_session").getLong("duration_ms") >= 2000);
        // back in the app a new session starts; the app's end sends it without another dispatch
        screen.resume();
        Thread.sleep(300);
        // Terminating should send the new session_start without a further dispatch, which the wait
        // then checks.
        app.onTerminate();
        await(() -> sessionIdsOf("session_start").size() == 2);
        // The return starts a session with a new id.
        assertNotEquals(sessionIdsOf("session_start").get(0), sessionIdsOf("session_start").get(1));
    }

    @Test
    public void withAnalyticsSwitchedOffNothingIsSent() throws Exception {
        // commit writes at once, so the services already read the switch as off.
        TWXPreferences.INSTANCE.preferences(app).edit().putBoolean(TWXPreferences.KEY_SEND_ANALYTICS_DATA, false).commit();
        TWXProject project = new TWXProject();
        project.setId("sample-project");
        TWXCollection home = new TWXCollection();
        home.setId("home");
        TWXContentItem movie = new TWXContentItem();
        movie.setId("summit-movie");
        TWXNewAnalyticsService service = TWXNewAnalyticsService.Companion.getInstance(app);
        service.trackCollectionIdView(home, project, "browse", firebase);
        service.trackEntitlementLogin(project);
        service.trackViewMovie(project, home, movie, 1, "summit-clip");
        TWXAnalyticsService.Companion.getInstance(app).signinWithEntitlementToken("token", project);
        TWXAnalyticsService.Companion.getInstance(app).trackContentItemIdView(project, home, movie, 0);
        TWXBaseActivity.startAnalyticsSessions(app, project);
        // Both pauses give background sends time to happen before the checks.
        Thread.sleep(300);
        app.onTerminate();
        Thread.sleep(300);
        // Neither the platform nor Firebase received anything.
        assertTrue(server.received.isEmpty());
        assertTrue(firebase.events.isEmpty());
    }

    @Test
    public void aSignInDuringASessionReportsThatSessionAndKeepsTheOneItStarts() throws Exception {
        TWXProject project = new TWXProject();
        project.setId("sample-project");
        TWXAnalyticsService service = TWXAnalyticsService.Companion.getInstance(app);
        service.startSessionForProject(project);
        Thread.sleep(300);
        // A sign-in about 300 ms into the session, which the test expects to end that session and
        // start a new one.
        service.signinWithEntitlementToken("token", project);
        await(() -> firebaseLogged(FirebaseAnalytics.Event.LOGIN, "project_id", "sample-project"));
        // About 300 ms more, so the session started by the sign-in also lasts beyond 250 ms.
        Thread.sleep(300);
        service.stopSessionForProject();
        await(() -> {
            synchronized (firebase.events) {
                // Two project_session events of 250 ms or more must appear: the session before the
                // sign-in and the one the sign-in started, with 250 leaving a margin below the 300
                // ms waits.
                return firebase.events.stream().filter(logged -> logged[0].equals("project_session")
                        && ((android.os.Bundle) logged[1]).getLong("duration_ms") >= 250).count() == 2;
            }
        });
    }

    @Test
    public void collectionEnabledTwiceLeavesNoTimerRunningOnceDisabled() {
        // Threads alive before the test, so only timers started by the service are counted.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        TWXAnalyticsService service = TWXAnalyticsService.Companion.getInstance(app);
        service.setAnalyticsCollectionEnabled(true);
        service.setAnalyticsCollectionEnabled(true);
        service.setAnalyticsCollectionEnabled(false);
        // java.util.Timer names its threads "Timer-" plus a number; a cancelled timer's thread
        // ends some time later, hence the wait.
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("Timer-") && !before.contains(thread)));
    }

    @Test
    public void theAppStartsItsCrashHandlerCountsTwoSecondsWithoutAScreenAsTheBackgroundAndClosesTheDatabaseAtItsEnd() throws Exception {
        // app.onCreate installed the crash handler as the default.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof TWXExceptionHandler);
        ActivityController<TWXBrowseCollectionActivity> screen = Robolectric.buildActivity(TWXBrowseCollectionActivity.class).setup();
        assertFalse(app.wasInBackground());
        // a screen that comes back within 2 seconds stops the first timer
        screen.pause();
        // Pause, then 1200 ms; resume and pause again, then 1200 ms more, which is 2400 ms since
        // the first pause but only 1200 ms since the second, so the app is still in the
        // foreground.
        Thread.sleep(1200);
        screen.resume().pause();
        Thread.sleep(1200);
        assertFalse(app.wasInBackground());
        // 1000 ms more makes 2200 ms since the last pause, beyond 2 seconds, so the app now counts
        // as in the background.
        Thread.sleep(1000);
        assertTrue(app.wasInBackground());
        screen.resume();
        // Resuming a screen returns the app to the foreground at once.
        assertFalse(app.wasInBackground());

        // Opened off the main thread and kept, so the test can check that onTerminate closed it.
        TWXDatabase database = Executors.newSingleThreadExecutor().submit(() -> TWXDatabaseHelper.INSTANCE.getDatabase(app)).get();
        app.onTerminate();
        assertFalse(database.isOpen());
    }
}
