/*
 * Runnable that applies one of three static TWXDetailCollectionActivity steps to the stored
 * activity, chosen by the action code fixed at construction: 0 loads content, 1 finishes the
 * activity.
 */
package com.allalin.articlelibrary.ui.activities.detail;

public final class DetailCollectionRunnable implements Runnable {
    public final int action;
    public final TWXDetailCollectionActivity activity;

    public DetailCollectionRunnable(TWXDetailCollectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TWXDetailCollectionActivity.loadDetailContent(this.activity);
                return;
            case 1:
                TWXDetailCollectionActivity.finishDetailActivity(this.activity);
                return;
            // Every other code refreshes the detail view.
            default:
                TWXDetailCollectionActivity.refreshDetailView(this.activity);
                return;
        }
    }
}
