package com.allalin.articlelibrary.ui.activities;

import com.allalin.articlelibrary.data.callbacks.TWXCallback;

/** Runs once the files of an offline download are in place: the project opens. */
public final class OfflineDownloadCompleteCallback implements TWXCallback {
    private final TWXProjectActivity activity;

    OfflineDownloadCompleteCallback(final TWXProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        activity.runOnUiThread(new ProjectActivityRunnable(activity, 4));
    }

    public static void finishOfflineDownload(final TWXProjectActivity activity) {
        TWXProjectActivity.onFinalizingStage(activity);
    }
}
