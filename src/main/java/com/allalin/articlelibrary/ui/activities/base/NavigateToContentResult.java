package com.allalin.articlelibrary.ui.activities.base;

import kotlin.Unit;

/** A step of TWXBaseCollectionActivity that ends with nothing to hand on. */
public final class NavigateToContentResult {
    private NavigateToContentResult() {
    }

    public static Object createResult() {
        return Unit.INSTANCE;
    }
}
