/*
 * Each time the frame is set, the image matrix is rebuilt to scale by the larger of the two
 * ratios, so the image covers the view from its top-left corner.
 */
package com.allalin.articlelibrary.ui.base

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Scales its image to fill the view, keeping the ratio, and shows the image's top.
 */
class TWXTopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val image = drawable
        if (image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            // A 300x200 view with a 100x100 image takes max(3, 2) = 3: the image becomes 300x300
            // and its lower 100 pixels are cut off.
            val scale = maxOf((r - l).toFloat() / image.intrinsicWidth, (b - t).toFloat() / image.intrinsicHeight)
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            imageMatrix = matrix
        }
        return super.setFrame(l, t, r, b)
    }
}
