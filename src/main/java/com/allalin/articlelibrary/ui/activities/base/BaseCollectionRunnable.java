/*
 * Runnable that runs one of three static TWXBaseCollectionActivity actions on the stored activity,
 * picked by the action code: 0 navigates to content, 1 updates the project.
 */
package com.allalin.articlelibrary.ui.activities.base;

public final class BaseCollectionRunnable implements Runnable {
    public final int action;
    public final TWXBaseCollectionActivity activity;

    public BaseCollectionRunnable(TWXBaseCollectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TWXBaseCollectionActivity.navigateToContent(this.activity);
                return;
            case 1:
                TWXBaseCollectionActivity.updateProject(this.activity);
                return;
            // Every other code, including negatives, toggles the offline option.
            default:
                TWXBaseCollectionActivity.toggleOfflineOption(this.activity);
                return;
        }
    }
}
