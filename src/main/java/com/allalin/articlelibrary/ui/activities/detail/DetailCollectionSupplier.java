/*
 * Function0 returning a value read from the stored TWXDetailCollectionActivity on each invoke:
 * action 0 gives the title, and every other code gives the subtitle.
 */
package com.allalin.articlelibrary.ui.activities.detail;

import kotlin.jvm.functions.Function0;

public final class DetailCollectionSupplier implements Function0 {
    public final int action;
    public final TWXDetailCollectionActivity activity;

    public DetailCollectionSupplier(TWXDetailCollectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return TWXDetailCollectionActivity.getDetailTitle(this.activity);
            // Codes 1, 2 or -1 all reach this branch.
            default:
                return TWXDetailCollectionActivity.getDetailSubtitle(this.activity);
        }
    }
}
