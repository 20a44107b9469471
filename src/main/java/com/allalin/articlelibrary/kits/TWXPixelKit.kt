/*
 * Scales dp sizes by TWXDeviceKit's density and rounds each to the nearest pixel.
 */
package com.allalin.articlelibrary.kits

import android.content.Context
import android.view.ViewGroup
import kotlin.math.roundToInt

/** Turns density-independent sizes into device pixels. */
object TWXPixelKit {
    /**
     * Example: 16 dp at density 2.75 gives 44, and 1.5 dp gives 4.125, which rounds to 4.
     */
    fun scaledPixel(value: Float, context: Context): Int = (value * TWXDeviceKit.getDensity(context)).roundToInt()

    fun setScaledMargins(
        params: ViewGroup.MarginLayoutParams,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        context: Context
    ) {
        params.setMargins(
            scaledPixel(left, context),
            scaledPixel(top, context),
            scaledPixel(right, context),
            scaledPixel(bottom, context)
        )
    }
}
