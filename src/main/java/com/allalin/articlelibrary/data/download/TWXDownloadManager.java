package com.allalin.articlelibrary.data.download;

import android.content.Context;

import com.allalin.articlelibrary.data.download.jobs.TWXDownloadArticleJob;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the downloads of content items and offline collections in the background, one at a time,
 * in the order they were asked for. Progress reaches subscribers through
 * {@link TWXDownloadSubscribe}.
 */
public final class TWXDownloadManager {
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final TWXJobManager jobManager = new TWXJobManager();

    /**
     * The article jobs that are queued or running, by project id and tag.
     */
    public static final class TWXJobManager {
        private final Map<String, TWXDownloadArticleJob> jobs = new ConcurrentHashMap<>();

        private static String key(String projectId, String tag) {
            return projectId + "/" + tag;
        }

        /**
         * Runs the project's job with this tag, if it is still queued, and drops it once it ends.
         */
        public static void runForProject(TWXJobManager jobManager, String tag, TWXProject project) {
            String key = key(project.getId(), tag);
            TWXDownloadArticleJob job = jobManager.jobs.get(key);
            if (job == null) {
                return;
            }
            try {
                job.run();
            } catch (Exception e) {
                TWXLogger.INSTANCE.error(e);
            } finally {
                jobManager.jobs.remove(key, job);
            }
        }
    }

    public TWXDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Queues the download of a content item, tagged with its id. While a download of the item is
     * queued or running, that job is returned instead. A new job goes on from the bytes a paused
     * one left on disk.
     */
    public TWXDownloadArticleJob download(TWXProject project, TWXCollection collection, TWXContentItem item) {
        String key = TWXJobManager.key(project.getId(), item.getId());
        TWXDownloadArticleJob job = this.jobManager.jobs.get(key);
        if (job != null && !job.isPaused()) {
            return job;
        }
        job = new TWXDownloadArticleJob(this.context, item.getId(), project, collection, item, false);
        this.jobManager.jobs.put(key, job);
        this.executor.execute(new JobTask(this.jobManager, item.getId(), project));
        return job;
    }

    /**
     * Queues the download of every item of the collection for reading offline, tagged with the
     * collection's id.
     */
    public TWXDownloadOfflineJob downloadOffline(TWXProject project, TWXCollection collection) {
        TWXDownloadOfflineJob job = new TWXDownloadOfflineJob(this.context, project, collection);
        TWXDownloadSubscribe.INSTANCE.saveUnfinishedDownloadSubscriber(collection.getId());
        this.executor.execute(new JobTask(job, TWXDatabaseHelper.INSTANCE.getDatabase(this.context), collection.getId()));
        return job;
    }
}
