/*
 * Stateless Function0 that returns a value from one of twenty-one static getters spread over ten
 * classes, picked by the action code fixed at construction. Each invoke calls the getter again and
 * keeps nothing. The result is typed as Object, so callers cast it to what they expect.
 */
package com.allalin.articlelibrary.ui.activities.base;

import com.allalin.articlelibrary.ui.activities.collection.browse.TWXBrowseCollectionActivity;
import com.allalin.articlelibrary.ui.activities.collection.downloads.TWXDownloadsActivity;
import com.allalin.articlelibrary.ui.activities.collection.library.TWXLibraryActivity;
import com.allalin.articlelibrary.ui.activities.collection.search.TWXSearchActivity;
import com.allalin.articlelibrary.ui.activities.detail.TWXDetailCollectionActivity;

import kotlin.jvm.functions.Function0;

public final class BaseCollectionSupplier implements Function0 {
    public final int action;

    public BaseCollectionSupplier(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return TWXBaseCollectionActivity.getLoadingTitle();
            case 1:
                return TWXBaseCollectionActivity.getLoadingMessage();
            // Codes 2 to 5 each build a result through a static createResult factory on its own
            // class.
            case 2:
                return NavigateToContentResult.createResult();
            case 3:
                return ToggleOfflineResult.createResult();
            case 4:
                return UpdateProjectResult.createResult();
            case 5:
                return UpdateProjectResponseResult.createResult();
            // Codes 6 to 19 are grouped by activity: 6 and 7 browse, 8 to 10 downloads, 11 to 13
            // library, 14 to 17 search, 18 and 19 detail.
            case 6:
                return TWXBrowseCollectionActivity.createDefaultCollection();
            case 7:
                return TWXBrowseCollectionActivity.createDefaultCollectionItem();
            case 8:
                return TWXDownloadsActivity.onResumeUnit();
            case 9:
                return TWXDownloadsActivity.onCreateUnit();
            case 10:
                return TWXDownloadsActivity.reloadRecyclerViewUnit();
            case 11:
                return TWXLibraryActivity.createUnitResult();
            case 12:
                return TWXLibraryActivity.recyclerUnitResult();
            case 13:
                return TWXLibraryActivity.resumeUnitResult();
            case 14:
                return TWXSearchActivity.getSearchTitle();
            case 15:
                return TWXSearchActivity.getSearchSubtitle();
            case 16:
                return TWXSearchActivity.getSearchQuery();
            case 17:
                return TWXSearchActivity.getSearchHint();
            case 18:
                return TWXDetailCollectionActivity.getDetailDefaultTitle();
            case 19:
                return TWXDetailCollectionActivity.getDetailDefaultSubtitle();
            // Any code above 19 or below 0 lands here; for example new
            // BaseCollectionSupplier(25).invoke() returns the same as code 20, the detail default
            // image.
            default:
                return TWXDetailCollectionActivity.getDetailDefaultImage();
        }
    }
}
