/*
 * Runnable holding an activity and a callback that passes both to one of two static
 * TWXProjectActivity methods, picked by the action code given at construction.
 */
package com.allalin.articlelibrary.ui.activities;

import com.allalin.articlelibrary.data.callbacks.TWXCallback;

public final class ProjectCallbackRunnable implements Runnable {
    public final int action;
    public final TWXProjectActivity activity;
    public final TWXCallback callback;

    public ProjectCallbackRunnable(TWXProjectActivity activity, TWXCallback callback, int action) {
        this.action = action;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TWXProjectActivity.runCallbackOnUiThread(this.activity, this.callback);
                return;
            // Every code other than 0 takes this branch, so 1, 7 or -1 all reach
            // moveFilesAndRunCallback.
            default:
                TWXProjectActivity.moveFilesAndRunCallback(this.activity, this.callback);
                return;
        }
    }
}
