package com.allalin.articlelibrary.ui.activities.base;

import kotlin.Unit;

/** A step of TWXBaseCollectionActivity that ends with nothing to hand on. */
public final class UpdateProjectResponseResult {
    private UpdateProjectResponseResult() {
    }

    public static Object createResult() {
        return Unit.INSTANCE;
    }
}
