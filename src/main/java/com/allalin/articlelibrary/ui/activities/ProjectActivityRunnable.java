/*
 * Runnable that calls one of six static handlers, four on TWXProjectActivity and two on other
 * classes, picked by the action code set at construction, each given the stored activity.
 */
package com.allalin.articlelibrary.ui.activities;

public final class ProjectActivityRunnable implements Runnable {
    public final int action;
    public final TWXProjectActivity activity;

    public ProjectActivityRunnable(TWXProjectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TWXProjectActivity.startShimmerStage(this.activity);
                return;
            case 1:
                TWXProjectActivity.showRetryErrorView(this.activity);
                return;
            case 2:
                TWXProjectActivity.startLoadingStage(this.activity);
                return;
            case 3:
                TWXProjectActivity.onFinalizingStage(this.activity);
                return;
            case 4:
                OfflineDownloadCompleteCallback.finishOfflineDownload(this.activity);
                return;
            // Any code outside 0 to 4, negatives included, runs the timer-tick handler.
            default:
                ProjectLoadingTimeoutTask.handleTimerTick(this.activity);
                return;
        }
    }
}
