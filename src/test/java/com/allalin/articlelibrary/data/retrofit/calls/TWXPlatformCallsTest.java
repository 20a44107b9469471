/*
 * Exercises the platform call objects against a local server. The tests cover loading a project
 * into its relations, signing in and storing the token, the fields each API method sends,
 * entitlement checks and ranged downloads, the cached search database, and failures without a
 * network. The server keeps each request as a map in server.received, with the path and the sent
 * fields, and lastReceived reads the newest one. Asynchronous calls report to TWXRetroCallback
 * subclasses that set an AtomicReference, which await polls. @After stops the server and closes
 * the shared database.
 */
package com.allalin.articlelibrary.data.retrofit.calls;

import static com.allalin.articlelibrary.TestPlatform.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.retrofit.TWXDistributionPlatformApi;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase;
import com.allalin.articlelibrary.data.retrofit.model.RegisterModel;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.relation.TWXProjectWithRelations;
import com.allalin.articlelibrary.kits.TWXHttpKit;
import com.android.billingclient.api.Purchase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import okhttp3.ResponseBody;
import platform.PlatformServer;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class TWXPlatformCallsTest {
    private PlatformServer server;
    private Context context;

    @Before
    public void startPlatform() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TestPlatform.start(context);
    }

    @After
    public void stopPlatform() {
        server.stop();
        TWXDatabaseHelper.INSTANCE.closeDatabase();
    }

    /**
     * Fires the application call for sample-project and waits until a body arrives. The reference
     * is set only from onResponse.
     */
    private AtomicReference<TWXProjectWithRelations> loadProject() {
        AtomicReference<TWXProjectWithRelations> loaded = new AtomicReference<>();
        ApplicationCalls.INSTANCE.application(context, "sample-project", null, new TWXRetroCallback<TWXProjectWithRelations>() {
            @Override
            public void onResponse(int code, TWXProjectWithRelations body) {
                loaded.set(body);
            }
        });
        await(() -> loaded.get() != null);
        return loaded;
    }

    @Test
    public void theProjectLoadsIntoItsRelations() {
        AtomicReference<TWXProjectWithRelations> loaded = loadProject();
        TWXProject project = loaded.get().getProject();
        assertEquals("Allalin Sample", project.getTitle());
        // Built from server.url(), so the expected URL follows whatever address the server runs
        // on.
        assertEquals(server.url() + "entitlements/sample-project", project.getEntitlementsUrl());
        List<TWXCollection> collections = loaded.get().getCollections();
        assertEquals("home", collections.get(0).getId());
        assertTrue(collections.get(0).isRoot());
        // The second collection requires entitlements. The item checks below cover the movie type,
        // an absolute cover URL, and a link to another collection.
        assertTrue(collections.get(1).getRequiresEntitlements());
        // Keyed by id for lookup; Collectors.toMap throws if two items share an id.
        Map<String, TWXContentItem> items = loaded.get().getContentItems().stream()
                .collect(Collectors.toMap(TWXContentItem::getId, item -> item));
        assertEquals("movie", items.get("summit-movie").getContentType());
        assertEquals(server.url() + "assets/sample-project/cover.png", items.get("guide-pdf").getImageLibrary().get("cover"));
        assertEquals("magazine", items.get("link-magazine").getTargetCollectionId());
        assertEquals(2, loaded.get().getCollectionStyles().get(0).getNumberOfColumns());
    }

    @Test
    public void signInStoresTheTokenOfAKnownAccountAndReportsTheErrorOfAnUnknownOne() throws Exception {
        TWXProject project = loadProject().get().getProject();
        AtomicReference<Object> answer = new AtomicReference<>();
        // Success stores the HTTP code and failure the Throwable, so the type of the answer shows
        // which path ran.
        TWXRetroCallback<Object> callback = new TWXRetroCallback<Object>() {
            @Override
            public void onResponse(int code, Object body) {
                answer.set(code);
            }

            @Override
            public void onFailure(Throwable t) {
                answer.set(t);
            }
        };
        // The credentials travel as query parameters of the sign-in URI. A wrong password fails
        // with the platform's message and leaves no token on the project.
        LoginCalls.INSTANCE.signIn(context, project, null, Uri.parse("reader://signin?username=reader@example.com&password=alpine"), callback);
        await(() -> answer.get() != null);
        assertEquals("Unknown user name or password", ((Throwable) answer.get()).getMessage());
        assertNull(project.getEntitlementToken());

        // Cleared so that the next await waits for the second sign-in, not the first answer.
        answer.set(null);
        LoginCalls.INSTANCE.signIn(context, project, null, Uri.parse("reader://signin?username=reader@example.com&password=edelweiss"), callback);
        await(() -> answer.get() != null);
        assertEquals(200, answer.get());
        // The token begins with the user name and a colon, and the copy read back from the
        // database must match it.
        assertTrue(project.getEntitlementToken().startsWith("reader@example.com:"));
        // Read back through the projects DAO on a separate thread and compared with the project in
        // memory.
        TWXProject stored = Executors.newSingleThreadExecutor().submit(() ->
                TWXDatabaseHelper.INSTANCE.getDatabase(context).projectsDao().getProjectById("sample-project")).get();
        assertEquals(project.getEntitlementToken(), stored.getEntitlementToken());
        // the signed-in reader's device now gets the subscribers' article
        Response<ResponseBody> unlocked = ApplicationCalls.INSTANCE.uriForDownload(context, "sample-project", "article-glaciers",
                TWXRetrofitBase.Companion.getBaseValues(context));
        // The answer's url now carries a key query parameter for the locked article.
        assertTrue(new JSONObject(unlocked.body().string()).getString("url").contains("/files/sample-project/article-glaciers?key="));
    }

    @Test
    public void eachPlatformCallSendsWhatItsInterfaceDeclaresAndReadsTheAnswer() throws Exception {
        // The base values go with every call and include the udid that the register call echoes.
        Map<String, String> base = TWXRetrofitBase.Companion.getBaseValues(context);
        TWXDistributionPlatformApi api = TWXRetrofitBase.Companion.distributionPlatform(context);

        // execute runs each call synchronously, so lastReceived already holds that request when
        // the assertion runs.
        Response<RegisterModel> device = api.registerTestDevice(base, "sample-project").execute();
        assertTrue(device.body().getSuccess());
        assertEquals("distribution/register-test-device/sample-project", lastReceived().get("path"));
        assertEquals(base.get("udid"), lastReceived().get("udid"));
        // The message names both the udid and the project, so both reached the platform.
        assertEquals("Device " + base.get("udid") + " registered for sample-project",
                api.registerPushToken(base, "push-1", "sample-project", "key-1").execute().body().getMessage());
        assertEquals("push-1", lastReceived().get("token"));
        assertEquals("key-1", lastReceived().get("app_key"));
        assertEquals(200, api.reportAProblem(base, "support@example.com", "reader@example.com", "It froze", "log",
                "0", "", "Froze").execute().code());
        assertEquals("It froze", lastReceived().get("report_text"));
        // a POST without a field that the platform needs is refused, and no body is read
        Response<RegisterModel> refused = api.registerPushToken(base, null, "sample-project", "key-1").execute();
        assertEquals(400, refused.code());
        // Retrofit leaves body null for a non-2xx answer, so only the code is checked.
        assertNull(refused.body());

        TWXProject sample = new TWXProject();
        sample.setId("sample-project");
        TWXProject missing = new TWXProject();
        missing.setId("missing");
        AtomicReference<Integer> posted = new AtomicReference<>();
        // The purchase for the known project is posted with its JSON as the receipt, and its
        // answer code lands in posted.
        PurchaseCalls.INSTANCE.purchaseHistory(context, sample, List.of(new Purchase("{\"productId\":\"p1\"}")), "inapp",
                new TWXRetroCallback<Void>() {
                    @Override
                    public void onResponse(int code, Void body) {
                        posted.set(code);
                    }
                });
        // a project that the platform does not know: the post fails
        AtomicReference<Throwable> failed = new AtomicReference<>();
        PurchaseCalls.INSTANCE.purchaseHistory(context, missing, List.of(), "subs",
                new TWXRetroCallback<Void>() {
                    @Override
                    public void onFailure(Throwable t) {
                        failed.set(t);
                    }
                });
        // Both posts are asynchronous, so the test waits for both before reading either result.
        await(() -> posted.get() != null && failed.get() != null);
        // The receipt is the purchase JSON kept as a string, so its quotes appear escaped inside
        // the transactions field.
        assertTrue(lastReceived().get("transactions").contains("\"receipt\":\"{\\\"productId\\\":\\\"p1\\\"}\""));
        // The failure message starts with the HTTP status of the answer.
        assertTrue(failed.get().getMessage().startsWith("404"));

        AtomicReference<Object> event = new AtomicReference<>();
        // sendEvent is static on AnalyticsCalls. The JSON object goes out as the request body, and
        // the reply passed to onResponse contains "received".
        AnalyticsCalls.sendEvent("events", context, new JSONObject().put("event", "open"), new TWXRetroCallback<Object>() {
            @Override
            public void onResponse(int code, Object body) {
                event.set(body);
            }
        });
        assertEquals("{\"event\":\"open\"}", lastReceived().get("body"));
        assertTrue(String.valueOf(event.get()).contains("received"));

        assertEquals(List.of("article-glaciers"),
                TWXRetrofitBase.Companion.searchPlatform(context).search("sample-project", "glacier", "phone").execute().body().getResults());
    }

    @Test
    public void contentIsHandedOutOnlyWithAnEntitlementAndResumesByRange() throws Exception {
        Map<String, String> base = TWXRetrofitBase.Companion.getBaseValues(context);
        Response<ResponseBody> free = ApplicationCalls.INSTANCE.uriForDownload(context, "sample-project", "guide-pdf", base);
        String url = new JSONObject(free.body().string()).getString("url");
        // A free item gets a direct files URL with no key.
        assertEquals(server.url() + "files/sample-project/guide-pdf", url);
        Response<ResponseBody> locked = ApplicationCalls.INSTANCE.uriForDownload(context, "sample-project", "article-glaciers", base);
        // Without an entitlement, the locked article gets 403 and a null body.
        assertEquals(403, locked.code());
        assertNull(locked.body());

        // Read from the platform data folder, relative to the working directory, to learn the full
        // file length.
        byte[] pdf = Files.readAllBytes(new File("stubs/platform-data/sample-project/items/guide-pdf/guide.pdf").toPath());
        // Asking for bytes from offset 100 onward gives a 206 partial answer whose length is the
        // file size minus 100. A 1000-byte PDF, for example, would send 900 bytes.
        okhttp3.Response rest = TWXHttpKit.INSTANCE.getOkHttpClient(context, true, true).build()
                .newCall(TWXRetrofitBase.Companion.getRequest(url, Map.of("Range", "bytes=100-")).build()).execute();
        assertEquals(206, rest.code());
        assertEquals(pdf.length - 100, rest.body().contentLength());
        // Closing releases the connection that the unread body holds.
        rest.close();
    }

    @Test
    public void theSearchDatabaseDownloadsOnceAndFindsAWordOfTheSample() throws Exception {
        Map<String, String> base = TWXRetrofitBase.Companion.getBaseValues(context);
        Response<ResponseBody> first = SearchCalls.INSTANCE.downloadSearchDb(context, "sample-project", base);
        File file = new File(context.getCacheDir(), "search.sqlite");
        // The first answer's bytes are written to a cache file, so that SQLite can open it
        // read-only.
        Files.write(file.toPath(), first.body().source().inputStream().readAllBytes());
        first.body().close();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT ContentItemUUID FROM search_index WHERE search_index MATCH ?", new String[]{"edelweiss*"})) {
            // MATCH with edelweiss* is a full-text prefix query, and exactly one row,
            // article-welcome, matches it.
            assertTrue(cursor.moveToFirst());
            assertEquals("article-welcome", cursor.getString(0));
            assertEquals(1, cursor.getCount());
        }
        // unchanged: the platform answers "not modified" and the cached copy is the answer
        Response<ResponseBody> second = SearchCalls.INSTANCE.downloadSearchDb(context, "sample-project", base);
        assertEquals(200, second.code());
        // OkHttp's cache sent a conditional request and got 304 from the network, then answered
        // the caller with the cached copy as 200.
        assertEquals(304, second.raw().networkResponse().code());
        second.body().close();
    }

    @Test
    public void withoutTheNetworkACallAnswersOnFailure() {
        // With the server stopped, the application call fails with an IOException rather than an
        // HTTP code.
        server.stop();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        ApplicationCalls.INSTANCE.application(context, "sample-project", null, new TWXRetroCallback<TWXProjectWithRelations>() {
            @Override
            public void onFailure(Throwable t) {
                failed.set(t);
            }
        });
        await(() -> failed.get() != null);
        assertTrue(failed.get() instanceof java.io.IOException);

        // Clearing the active network makes signIn fail. The assertion runs without await, so the
        // failure must arrive before signIn returns.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AtomicReference<Throwable> offline = new AtomicReference<>();
        LoginCalls.INSTANCE.signIn(context, new TWXProject(), null, Uri.parse("reader://signin"), new TWXRetroCallback<Object>() {
            @Override
            public void onFailure(Throwable t) {
                offline.set(t);
            }
        });
        assertEquals("no network connection!", offline.get().getMessage());
    }

    private Map<String, String> lastReceived() {
        // Throws if the server has received nothing yet.
        return server.received.get(server.received.size() - 1);
    }
}
