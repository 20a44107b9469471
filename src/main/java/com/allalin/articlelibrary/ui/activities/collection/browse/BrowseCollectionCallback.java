package com.allalin.articlelibrary.ui.activities.collection.browse;

import I1.j_2;

import d.a_2;

/**
 * One object serves both interfaces. a() refreshes the browse view, and e() casts its argument to
 * a_2 and passes it to handleCollectionResult.
 */
public final class BrowseCollectionCallback implements j_2, d.b_2 {
    public final TWXBrowseCollectionActivity activity;

    public BrowseCollectionCallback(TWXBrowseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        TWXBrowseCollectionActivity.refreshBrowseView(this.activity);
    }

    @Override
    public void e(Object obj) {
        TWXBrowseCollectionActivity.handleCollectionResult(this.activity, (a_2) obj);
    }
}
