/*
 * Runs the search-database download job against a platform server that is started before and
 * stopped after each test, with the test itself as the job's listener. Each callback appends one
 * string to events, so the assertions read the newest entry or a known index. The tests cover five
 * cases: a fresh download that local search then uses, a rerun with nothing changed, an unknown
 * project, a broken data folder, and no reachable server.
 */
package com.allalin.articlelibrary.data.download.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.download.models.IProjectResourcesDownloadListener;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXProject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class TWXSearchDBDownloadJobTest implements IProjectResourcesDownloadListener {
    /**
     * Holds the progress as text, "unchanged", or "error" with its code and message. JUnit makes a
     * new test instance for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();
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
    }

    @Test
    public void theSearchDatabaseIsFetchedOnceAndFindsAWordOfTheSample() {
        TWXProject project = new TWXProject();
        project.setId("sample-project");
        TWXSearchDBDownloadJob job = new TWXSearchDBDownloadJob(context, this);
        job.run("sample-project");
        // Progress 100 is the last event once the whole file is stored.
        assertEquals("100", events.get(events.size() - 1));
        // "edelweis" is a prefix of a word in the sample, and exactly one item id matches it.
        assertEquals(List.of("article-welcome"), TWXDatabaseHelper.INSTANCE.search(context, "edelweis", project));

        // unchanged on the platform: the stored file stays
        job.run("sample-project");
        assertEquals("unchanged", events.get(events.size() - 1));
        // a project the platform does not know
        job.run("missing");
        assertEquals("error 404 Not Found", events.get(events.size() - 1));
    }

    @Test
    public void aFailedDownloadReportsItsStatusAndMessage() throws Exception {
        File data = Files.createTempDirectory("platform").toFile();
        new File(data, "broken").mkdir();
        // An empty accounts list and a project.json that is not valid JSON make the platform
        // answer 400.
        Files.writeString(new File(data, "accounts.json").toPath(), "[]");
        Files.writeString(new File(data, "broken/project.json").toPath(), "{");
        server.stop();
        server = TestPlatform.start(context, data);
        new TWXSearchDBDownloadJob(context, this).run("broken");
        // The list holds exactly one entry, so no progress is reported before the error.
        assertEquals(List.of("error 400 Bad Request"), events);

        // the platform cannot be reached
        server.stop();
        new TWXSearchDBDownloadJob(context, this).run("broken");
        // Index 1 is used because entry 0 is the 400 error. A connection failure is still reported
        // with code 404, and its message comes from the thrown exception.
        assertTrue(events.get(1).startsWith("error 404 Failed to connect"));
    }

    @Override
    public void onNothingChanged() {
        events.add("unchanged");
    }

    @Override
    public void onProgress(int progress) {
        events.add(String.valueOf(progress));
    }

    @Override
    public void onError(int code, Throwable throwable) {
        events.add("error " + code + " " + throwable.getMessage());
    }
}
