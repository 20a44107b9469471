/*
 * Defers one of two calls so it can run elsewhere. The first constructor makes run() pass the tag
 * and project to the job manager's runForProject. The second makes it pass the database and tag to
 * the offline job's runWithDatabase. The shared fields are cast back to their types according to
 * kind.
 */
package com.allalin.articlelibrary.data.download;

import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.models.TWXProject;

/**
 * Runnable that hands its arguments either to a job manager (kind 0)
 * or to an offline download job (kind 1).
 */
public final class JobTask implements Runnable {

    private final Object arg;
    private final int kind;
    private final String tag;
    private final Object owner;

    public JobTask(TWXDownloadManager.TWXJobManager jobManager, String tag, TWXProject project) {
        this.kind = 0;
        this.owner = jobManager;
        this.tag = tag;
        this.arg = project;
    }

    public JobTask(TWXDownloadOfflineJob offlineJob, TWXDatabase database, String tag) {
        this.kind = 1;
        this.owner = offlineJob;
        this.arg = database;
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String tag = this.tag;
                TWXProject project = (TWXProject) this.arg;
                TWXDownloadManager.TWXJobManager.runForProject((TWXDownloadManager.TWXJobManager) this.owner, tag, project);
                return;
            }
            // Kind 1 lands here, and the second constructor is the only one that sets that kind.
            // That constructor also puts the database in arg, which is what makes the cast hold.
            default: {
                TWXDatabase database = (TWXDatabase) this.arg;
                String tag = this.tag;
                TWXDownloadOfflineJob.runWithDatabase((TWXDownloadOfflineJob) this.owner, database, tag);
            }
        }
    }
}
