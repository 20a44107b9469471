package com.allalin.pageslibrary.models

import android.net.Uri

/**
 * An element of an article page, placed by its frame in page points. The page's scale turns the
 * points into pixels.
 */
open class TWXTwixlElement(
    var x: Double = 0.0,
    var y: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0,
) {
    /** The element that holds this one: the page or state it sits on. */
    var parent: TWXTwixlElement? = null

    fun getStartY(scale: Double): Double = y * scale

    fun getWidth(scale: Double): Double = width * scale

    fun getHeight(scale: Double): Double = height * scale

    companion object {
        /** Whether the url is absolute: it has a scheme and a host or a path. */
        @JvmStatic
        fun isValidWebUrl(url: String?): Boolean {
            if (url.isNullOrBlank()) return false
            val uri = Uri.parse(url.trim())
            return !uri.scheme.isNullOrEmpty() && (!uri.host.isNullOrEmpty() || !uri.path.isNullOrEmpty())
        }
    }
}
