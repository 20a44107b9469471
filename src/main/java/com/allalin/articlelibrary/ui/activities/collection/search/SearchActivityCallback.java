package com.allalin.articlelibrary.ui.activities.collection.search;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * onRefresh() reports the end of a search on the given activity. Action 0 reports it as finished,
 * and any other value as cancelled.
 */
public final class SearchActivityCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final int action;
    public final TWXSearchActivity activity;

    public SearchActivityCallback(TWXSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        switch (this.action) {
            case 0:
                TWXSearchActivity.onSearchFinished(this.activity);
                return;
            default:
                TWXSearchActivity.onSearchCancelled(this.activity);
                return;
        }
    }
}
