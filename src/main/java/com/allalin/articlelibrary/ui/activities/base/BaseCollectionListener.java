/*
 * Activity-result callback whose routing is fixed when it is built, so separate instances on the
 * same TWXBaseCollectionActivity can route their results differently. The result reaches the
 * chosen static handler unchanged, together with the stored activity.
 */
package com.allalin.articlelibrary.ui.activities.base;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Action 0 sends results to handleCollectionEvent, and any other value sends them to
 * handleCollectionError.
 */
public final class BaseCollectionListener implements ActivityResultCallback<ActivityResult> {
    /**
     * Read on every result and never changed after construction.
     */
    public final int action;
    public final TWXBaseCollectionActivity activity;

    public BaseCollectionListener(TWXBaseCollectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.action) {
            case 0:
                TWXBaseCollectionActivity.handleCollectionEvent(this.activity, result);
                return;
            default:
                TWXBaseCollectionActivity.handleCollectionError(this.activity, result);
                return;
        }
    }
}
