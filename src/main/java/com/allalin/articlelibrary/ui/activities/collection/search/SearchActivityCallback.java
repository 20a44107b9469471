package com.allalin.articlelibrary.ui.activities.collection.search;

import I1.j_2;

/**
 * a() reports the end of a search on the given activity. Action 0 reports it as finished, and any
 * other value as cancelled.
 */
public final class SearchActivityCallback implements j_2 {
    public final int action;
    public final TWXSearchActivity activity;

    public SearchActivityCallback(TWXSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void a() {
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
