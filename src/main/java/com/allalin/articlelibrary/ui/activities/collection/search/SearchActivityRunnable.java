/*
 * Runnable that applies one of three static TWXSearchActivity steps to the stored activity: code 0
 * clears results, 1 refreshes them.
 */
package com.allalin.articlelibrary.ui.activities.collection.search;

public final class SearchActivityRunnable implements Runnable {
    public final int action;
    public final TWXSearchActivity activity;

    /**
     * Argument order is activity then action, matching the other activity-bound runnables.
     */
    public SearchActivityRunnable(TWXSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TWXSearchActivity.clearSearchResults(this.activity);
                return;
            case 1:
                TWXSearchActivity.refreshSearchResults(this.activity);
                return;
            // Any other code, including negatives, focuses the search field.
            default:
                TWXSearchActivity.focusSearchField(this.activity);
                return;
        }
    }
}
