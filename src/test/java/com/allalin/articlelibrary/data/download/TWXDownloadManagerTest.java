package com.allalin.articlelibrary.data.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.download.jobs.TWXDownloadArticleJob;
import com.allalin.articlelibrary.data.download.models.TWXArticleUpdate;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.userSettings.TWXPreferences;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class TWXDownloadManagerTest implements TWXDownloadSubscribe.TWXDownloaderSubscriber {
    private static final File SAMPLE = new File("stubs/platform-data/sample-project/items");
    /**
     * Callbacks may add events while the test thread scans the list, so a copy-on-write list is
     * used.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private PlatformServer server;
    private Context context;
    private final TWXProject project = new TWXProject();
    private final TWXCollection home = new TWXCollection();

    @Before
    public void startPlatform() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TestPlatform.start(context);
        project.setId("sample-project");
        home.setId("home");
        TWXDownloadSubscribe.INSTANCE.subscribe(this);
        // The worker is joined, so both rows exist before any test starts a download.
        onWorker(() -> {
            TWXDatabaseHelper.INSTANCE.getDatabase(context).projectsDao().insert(project);
            TWXDatabaseHelper.INSTANCE.getDatabase(context).collectionsDao().insert(home);
        });
    }

    @After
    public void stopPlatform() {
        // The subscriber registry is a shared singleton, so this instance must leave before the
        // next test registers its own.
        TWXDownloadSubscribe.INSTANCE.remove(this);
        server.stop();
    }

    @Test
    public void anArticleIsUnzippedAndSavedWithItsProgressReaching100() throws Exception {
        TWXContentItem article = item("article-welcome", "article");
        new TWXDownloadManager(context).download(project, home, article);
        await(() -> events.contains("article-welcome 4 100"));

        assertEquals(Files.readString(new File(SAMPLE, "article-welcome/index.html").toPath()).replace("{https}", server.httpsUrl()),
                Files.readString(new File(article.localURL(context)).toPath()));
        assertTrue(new File(article.localPath(context), "style.css").isFile());
        assertTrue(article.isDownloaded(context));
        // After a successful unzip, the temporary download file is gone.
        assertTrue(!new File(article.localTempPath(context)).exists());
        TWXContentItem[] saved = new TWXContentItem[1];
        onWorker(() -> saved[0] = TWXDatabaseHelper.INSTANCE.getDatabase(context).itemDao().getById("article-welcome"));
        assertEquals(server.url() + "files/sample-project/article-welcome", saved[0].getContentUrlString());
        assertTrue(saved[0].getDiskUsage() > 0);
    }

    @Test
    public void anOfflineCollectionDownloadsEachItemWithContent() throws Exception {
        TWXContentItem link = item("link-magazine", "collection");
        // The link item has no content, and the completion check below expects events only for the
        // three items that do.
        link.setHasContent(false);
        TWXContentItem[] items = {item("article-welcome", "article"), item("guide-pdf", "pdf"), item("summit-movie", "movie"), link};
        onWorker(() -> TWXDatabaseHelper.INSTANCE.getDatabase(context).itemDao().insert(items));

        new TWXDownloadManager(context).downloadOffline(project, home);
        // The collection counts as unfinished from the moment the call returns, until the
        // offline-complete event.
        assertTrue(TWXDownloadSubscribe.INSTANCE.subscriberUnfinishedDownloadExists("home"));
        await(() -> events.contains("offline home"));

        assertTrue(!TWXDownloadSubscribe.INSTANCE.subscriberUnfinishedDownloadExists("home"));
        assertTrue(new File(items[0].localURL(context)).isFile());
        assertArrayEquals(Files.readAllBytes(new File(SAMPLE, "guide-pdf/guide.pdf").toPath()),
                Files.readAllBytes(new File(items[1].zipPath(context)).toPath()));
        assertArrayEquals(Files.readAllBytes(new File(SAMPLE, "summit-movie/summit.mp4").toPath()),
                Files.readAllBytes(new File(items[2].zipPath(context)).toPath()));
        assertTrue(events.containsAll(Arrays.asList("article-welcome 4 100", "guide-pdf 4 100", "summit-movie 4 100")));
    }

    @Test
    public void aDownloadGoesOnFromTheBytesAnInterruptedOneLeft() throws Exception {
        TWXContentItem pdf = item("guide-pdf", "pdf");
        byte[] whole = Files.readAllBytes(new File(SAMPLE, "guide-pdf/guide.pdf").toPath());
        // A 100-byte temp file of 'x' stands in for a partial download.
        byte[] left = new byte[100];
        Arrays.fill(left, (byte) 'x');
        new File(pdf.localFolder(context)).mkdirs();
        Files.write(new File(pdf.localTempPath(context)).toPath(), left);

        new TWXDownloadManager(context).download(project, home, pdf);
        await(() -> events.contains("guide-pdf 4 100"));

        // If the download goes on from byte 100, the saved file is the 100 'x' bytes followed by
        // the PDF from offset 100. Its length matches the full file, and only its first 100 bytes
        // differ.
        byte[] expected = whole.clone();
        System.arraycopy(left, 0, expected, 0, left.length);
        assertArrayEquals(expected, Files.readAllBytes(new File(pdf.zipPath(context)).toPath()));
    }

    @Test
    public void anItemAlreadyOnTheDeviceIsCompleteWithoutAnotherDownload() throws Exception {
        TWXContentItem pdf = item("guide-pdf", "pdf");
        byte[] kept = "kept".getBytes();
        new File(pdf.localFolder(context)).mkdirs();
        // A file already at the zip path is kept byte for byte, and the item is still reported at
        // 100.
        Files.write(new File(pdf.zipPath(context)).toPath(), kept);

        // The manager runs one job after the other: once the article is done, so is the PDF's.
        TWXDownloadManager manager = new TWXDownloadManager(context);
        manager.download(project, home, pdf);
        manager.download(project, home, item("article-welcome", "article"));
        await(() -> events.contains("article-welcome 4 100"));

        assertTrue(events.contains("guide-pdf 4 100"));
        assertArrayEquals(kept, Files.readAllBytes(new File(pdf.zipPath(context)).toPath()));
    }

    @Test
    public void aDownloadPausedWhileReadingIsNotFailedAndGoesOnWhenAskedAgain() throws Exception {
        // A platform whose file host sends the first half of the PDF and then waits
        byte[] whole = Files.readAllBytes(new File(SAMPLE, "guide-pdf/guide.pdf").toPath());
        CountDownLatch sent = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, and the URL is built from the port actually
        // bound.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/";
        host.createContext("/distribution/", exchange -> {
            // The distribution endpoint answers with JSON pointing the download at this host's
            // guide.pdf.
            byte[] answer = ("{\"url\":\"" + url + "guide.pdf\"}").getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        // The header announces the full length but only half the bytes are written. Since the
        // exchange is never closed, the client is left waiting for the rest.
        host.createContext("/guide.pdf", exchange -> {
            exchange.sendResponseHeaders(200, whole.length);
            exchange.getResponseBody().write(whole, 0, whole.length / 2);
            exchange.getResponseBody().flush();
            sent.countDown();
        });
        host.start();
        TWXPreferences.INSTANCE.preferences(context).edit().putString("distribution_platform_url", url + "distribution/").commit();
        TWXDownloadManager manager = new TWXDownloadManager(context);
        TWXContentItem pdf = item("guide-pdf", "pdf");
        TWXDownloadArticleJob job = manager.download(project, home, pdf);
        assertTrue(sent.await(10, TimeUnit.SECONDS));
        // Gives the job time to read part of the sent half before it is paused.
        Thread.sleep(300);
        job.pause();

        TWXPreferences.INSTANCE.preferences(context).edit().putString("distribution_platform_url", server.url() + "distribution/").commit();
        manager.download(project, home, pdf);
        await(() -> events.contains("guide-pdf 4 100"));
        host.stop(0);

        // A pause must not show up as a failure or as stage 112. The event list serves as the
        // failure message.
        assertTrue(events.toString(), events.stream().noneMatch(event -> event.startsWith("failed") || event.contains(" 112 ")));
        assertArrayEquals(whole, Files.readAllBytes(new File(pdf.zipPath(context)).toPath()));
    }

    @Test
    public void aMissingItemEndsInTheErrorStage() {
        new TWXDownloadManager(context).download(project, home, item("no-such-item", "article"));
        // An unknown item ends at stage 112 with progress 0 and also raises a failed event.
        await(() -> events.contains("no-such-item 112 0"));
        assertTrue(events.contains("failed no-such-item"));
    }

    /**
     * Every item belongs to the sample project and the home collection and has content; tests
     * change only what they need.
     */
    private static TWXContentItem item(String id, String contentType) {
        TWXContentItem item = new TWXContentItem();
        item.setId(id);
        item.setProjectId("sample-project");
        item.setCollectionId("home");
        item.setContentType(contentType);
        item.setHasContent(true);
        return item;
    }

    /**
     * Polls for up to 10 s without running the main looper, unlike TestPlatform.await. The events
     * so far go into the failure message.
     */
    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer in time " + events, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a database step off the main thread, as the app does. */
    private static void onWorker(Runnable step) throws InterruptedException {
        // Joining waits for the step to finish, so its database writes are done before the caller
        // goes on.
        Thread worker = new Thread(step);
        worker.start();
        worker.join();
    }

    @Override
    public void onDownloadOfflineComplete(String downloadId) {
        events.add("offline " + downloadId);
    }

    @Override
    public void onDownloadArticleUpdate(TWXArticleUpdate update) {
        // Each update is recorded as its tag, stage and progress, for example "guide-pdf 4 100".
        events.add(update.getTag() + " " + update.getStage() + " " + update.getProgress());
    }

    @Override
    public void onDownloadFailed(TWXArticleUpdate update) {
        events.add("failed " + update.getTag());
    }
}
