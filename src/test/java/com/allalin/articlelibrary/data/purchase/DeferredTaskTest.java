/*
 * Tests what purchase handling posts and stores, then four uses of DeferredTask, each chosen by
 * the arguments its constructor gets: an analytics event, removing files in a project folder, a
 * draw listener on a window, and scheduling a transport event. Each test runs against a platform
 * server started in @Before. @After stops that server and closes the shared database. Database
 * calls go through worker, and insertSample must run before any step that expects the sample rows.
 */
package com.allalin.articlelibrary.data.purchase;

import static com.allalin.articlelibrary.TestPlatform.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.purchase.models.TWXNewPurchaseOption;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    private PlatformServer server;
    private Context context;

    @Before
    public void startPlatform() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TestPlatform.start(context);
    }

    @After
    public void stop() {
        server.stop();
        TWXDatabaseHelper.INSTANCE.closeDatabase();
    }

    /**
     * Submits the callable to a new single-thread executor and blocks on get, so database work
     * happens off the test thread. An exception thrown inside comes back wrapped in an
     * ExecutionException.
     */
    private <T> T worker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private TWXDatabase database() {
        return TWXDatabaseHelper.INSTANCE.getDatabase(context);
    }

    /** The sample project with collection c1 and its item i1. */
    private void insertSample() throws Exception {
        // Rows go in parent first: the project, then collection c1 marked not free, then item i1
        // in c1, all inside one worker call.
        TWXProject project = new TWXProject();
        project.setId("sample-project");
        TWXCollection collection = new TWXCollection();
        collection.setId("c1");
        collection.setProjectId("sample-project");
        collection.setFree(false);
        TWXContentItem item = new TWXContentItem();
        item.setId("i1");
        item.setProjectId("sample-project");
        item.setCollectionId("c1");
        worker(() -> {
            database().projectsDao().insert(project);
            database().collectionsDao().insert(collection);
            database().itemDao().insert(item);
            return null;
        });
    }

    private boolean collectionIsFree() throws Exception {
        // Boolean.TRUE.equals turns a null flag into false instead of failing on unboxing.
        return Boolean.TRUE.equals(worker(() -> database().collectionsDao().getById("c1").isFree()));
    }

    @Test
    public void onlyAPurchasedItemIsPostedAndSavedAsBought() throws Exception {
        insertSample();
        TWXProject project = new TWXProject();
        project.setId("sample-project");
        // The option ties product collection-c1 to collection c1, the collection that the purchase
        // should unlock.
        TWXNewPurchaseOption option = TWXNewPurchaseOption.Companion.optionWithCollection("Paid", "collection-c1", "c1", null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TWXPurchaseRepository repository = new TWXPurchaseRepository();

        Purchase pending = new Purchase("{\"productId\":\"collection-c1\",\"purchaseState\":4}");
        Purchase other = new Purchase("{\"productId\":\"collection-c2\",\"purchaseState\":0}");
        // Neither purchase is posted, so the server log stays empty. One carries purchaseState 4,
        // and the other names a product the option does not hold.
        repository.itemWasBought(activity, List.of(pending, other), option, project);
        assertTrue(server.received.isEmpty());

        repository.itemWasBought(activity, List.of(new Purchase("{\"productId\":\"collection-c1\",\"purchaseState\":0}")), option, project);
        // Saving happens asynchronously, so the test polls until c1 reads as free. The checked
        // exception from collectionIsFree is rethrown as AssertionError so that the lambda fits
        // await.
        await(() -> {
            try {
                return collectionIsFree();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Index 0 holds the purchase post, since the earlier call sent nothing.
        assertEquals("distribution/purchase/sample-project", server.received.get(0).get("path"));
    }

    @Test
    public void theOtherKindsSendAnEventCleanUpAttachADrawListenerAndScheduleAnEvent() throws Exception {
        AtomicInteger sent = new AtomicInteger();
        // The events kind posts the JSON object and reports the HTTP code to the callback. The
        // assertions run without waiting, so the answer is expected before run returns.
        new DeferredTask("events", context, new JSONObject().put("event", "open"), new TWXRetroCallback<Object>() {
            @Override
            public void onResponse(int code, Object body) {
                sent.set(code);
            }
        }).run();
        assertEquals(200, sent.get());
        assertEquals("analytics/events", server.received.get(0).get("path"));

        File directory = Files.createTempDirectory("project").toFile();
        // i1 is a folder named with the id of the item inserted below. gone.zip is a 42-byte file
        // whose name matches no id.
        File kept = new File(directory, "i1");
        kept.mkdir();
        File stale = new File(directory, "gone.zip");
        Files.write(stale.toPath(), new byte[42]);
        insertSample();
        long[] freed = new long[1];
        worker(() -> {
            // Runs on worker because the task reads the database. Afterwards gone.zip is removed
            // and freed[0] holds its 42 bytes.
            new DeferredTask(List.of(kept, stale), context, freed, database(), 2).run();
            return null;
        });
        assertTrue(kept.exists());
        assertFalse(stale.exists());
        assertEquals(42, freed[0]);

        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        Window.Callback callback = window.getCallback();
        AtomicBoolean drawn = new AtomicBoolean();
        // The runnable runs once the decor view is drawn. The test fires onDraw itself, then
        // checks that the window still has its original callback.
        new DeferredTask(window, callback, (Runnable) () -> drawn.set(true), new io.sentry.android.core.BuildInfoProvider(), 3).run();
        View decor = window.peekDecorView();
        decor.getViewTreeObserver().dispatchOnDraw();
        await(drawn::get);
        assertSame(callback, window.getCallback());

        SQLiteEventStore store = new SQLiteEventStore();
        EventInternal event = new EventInternal(new byte[] {1}, Map.of());
        // With an empty backend registry, nothing is stored for the cct context. Once a cct
        // backend is registered, the event is stored under that backend name with sdk-version in
        // its metadata.
        new DeferredTask(new DefaultScheduler(new BackendRegistry(Map.of()), store), new TransportContext("cct"), new TransportScheduleCallback() { }, event, 4).run();
        assertTrue(store.events.isEmpty());
        new DeferredTask(new DefaultScheduler(new BackendRegistry(Map.of("cct", new CctTransportBackend())), store), new TransportContext("cct"), new TransportScheduleCallback() { }, event, 4).run();
        assertEquals("cct", store.events.get(0).getKey().getBackendName());
        assertTrue(store.events.get(0).getValue().metadata.containsKey("sdk-version"));
    }
}
