package com.allalin.articlelibrary.kits

import android.graphics.Color

/** Colours as the project's styles write them: hex, with or without "#". */
object TWXColorKit {
    /** Null, empty or unreadable gives transparent. */
    fun parseColor(color: String?): Int {
        if (color.isNullOrEmpty()) {
            return Color.TRANSPARENT
        }
        return try {
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
    }

    /** The hex digits alone, e.g. "#FF8800" gives "FF8800", as URLs carry them. */
    fun parseCleanColor(color: String): String = color.trim().removePrefix("#")
}
