package com.allalin.articlelibrary.ui.activities.collection.browse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import d.a_2;

/**
 * One object serves both interfaces. onRefresh() refreshes the browse view, and e() casts its argument to
 * a_2 and passes it to handleCollectionResult.
 */
public final class BrowseCollectionCallback implements SwipeRefreshLayout.OnRefreshListener, d.b_2 {
    public final TWXBrowseCollectionActivity activity;

    public BrowseCollectionCallback(TWXBrowseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TWXBrowseCollectionActivity.refreshBrowseView(this.activity);
    }

    @Override
    public void e(Object obj) {
        TWXBrowseCollectionActivity.handleCollectionResult(this.activity, (a_2) obj);
    }
}
