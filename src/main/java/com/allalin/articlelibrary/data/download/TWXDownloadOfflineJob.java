package com.allalin.articlelibrary.data.download;

import android.content.Context;

import com.allalin.articlelibrary.data.download.jobs.TWXDownloadArticleJob;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.core.TWXLogger;

/**
 * Downloads every item with content of a collection so that it can be read offline, one item
 * after the other, and then tells subscribers that the download with its tag is complete.
 */
public final class TWXDownloadOfflineJob {
    private final Context context;
    private final TWXProject project;
    private final TWXCollection collection;

    public TWXDownloadOfflineJob(Context context, TWXProject project, TWXCollection collection) {
        this.context = context;
        this.project = project;
        this.collection = collection;
    }

    /**
     * A failed item is logged and the next one goes on.
     */
    public static void runWithDatabase(TWXDownloadOfflineJob job, TWXDatabase database, String tag) {
        for (TWXContentItem item : database.itemDao().getListOfHaveContent(job.project.getId(), job.collection.getId())) {
            if (!item.getHasContent()) {
                continue;
            }
            try {
                new TWXDownloadArticleJob(job.context, item.getId(), job.project, job.collection, item, true).run();
            } catch (Exception e) {
                TWXLogger.INSTANCE.error(e);
            }
        }
        TWXDownloadSubscribe.INSTANCE.unSaveUnfinishedDownloadSubscriber(tag);
        TWXDownloadSubscribe.INSTANCE.pushDownloadOfflineComplete(tag);
    }
}
