/*
 * Activity-bound adapter with no action code. One instance can serve as both a swipe-to-refresh
 * listener and an activity-result callback, and both paths call static methods on the one
 * TWXBrowseCollectionActivity it stores.
 */
package com.allalin.articlelibrary.ui.activities.collection.browse;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * One object serves both interfaces. onRefresh() refreshes the browse view, and onActivityResult()
 * passes the result to handleCollectionResult.
 */
public final class BrowseCollectionCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final TWXBrowseCollectionActivity activity;

    public BrowseCollectionCallback(TWXBrowseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TWXBrowseCollectionActivity.refreshBrowseView(this.activity);
    }

    /**
     * The result passes through unchanged, with the activity given as the first argument.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        TWXBrowseCollectionActivity.handleCollectionResult(this.activity, result);
    }
}
