package com.allalin.articlelibrary.ui.activities.base;

/**
 * Action 0 sends results to handleCollectionEvent, and any other value sends them to
 * handleCollectionError. The argument is cast to d.a_2, so an object of another type throws
 * ClassCastException.
 */
public final class BaseCollectionListener implements d.b_2 {
    public final int action;
    public final TWXBaseCollectionActivity activity;

    public BaseCollectionListener(TWXBaseCollectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void e(Object obj) {
        switch (this.action) {
            case 0:
                TWXBaseCollectionActivity.handleCollectionEvent(this.activity, (d.a_2) obj);
                return;
            default:
                TWXBaseCollectionActivity.handleCollectionError(this.activity, (d.a_2) obj);
                return;
        }
    }
}
