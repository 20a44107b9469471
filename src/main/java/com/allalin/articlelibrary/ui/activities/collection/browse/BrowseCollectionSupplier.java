/*
 * Function0 that reads a value from the stored TWXBrowseCollectionActivity each time it is
 * invoked, picked by the action code: 0 title, 1 identifier, any other code language.
 */
package com.allalin.articlelibrary.ui.activities.collection.browse;

import kotlin.jvm.functions.Function0;

public final class BrowseCollectionSupplier implements Function0 {
    public final int action;
    public final TWXBrowseCollectionActivity activity;

    public BrowseCollectionSupplier(TWXBrowseCollectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Nothing is cached here, so each call sees whatever the activity's getter returns at that
     * moment.
     */
    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return TWXBrowseCollectionActivity.getCollectionTitle(this.activity);
            case 1:
                return TWXBrowseCollectionActivity.getCollectionIdentifier(this.activity);
            default:
                return TWXBrowseCollectionActivity.getCollectionLanguage(this.activity);
        }
    }
}
