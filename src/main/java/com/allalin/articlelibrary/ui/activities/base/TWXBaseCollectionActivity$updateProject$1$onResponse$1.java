package com.allalin.articlelibrary.ui.activities.base;

import kotlin.Unit;

/** A step of TWXBaseCollectionActivity that ends with nothing to hand on. */
public final class TWXBaseCollectionActivity$updateProject$1$onResponse$1 {
    private TWXBaseCollectionActivity$updateProject$1$onResponse$1() {
    }

    public static Object createResult() {
        return Unit.INSTANCE;
    }
}
