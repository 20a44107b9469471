/*
 * Tints a drawable through DrawableCompat, the support library's compatibility wrapper.
 */
package com.allalin.articlelibrary.kits

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object TWXDrawableKit {
    fun setTintColor(drawable: Drawable, tint: Int) {
        DrawableCompat.setTint(drawable, tint)
    }
}
