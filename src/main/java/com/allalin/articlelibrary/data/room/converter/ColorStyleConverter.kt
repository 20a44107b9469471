package com.allalin.articlelibrary.data.room.converter

import com.allalin.articlelibrary.data.room.models.style.TWXColor

/** An item style's colour is stored as the text the project gives. */
object ColorStyleConverter {
    @JvmStatic
    fun toTWXColor(value: String?): TWXColor? = value?.let { TWXColor(it) }

    @JvmStatic
    fun fromTWXColor(color: TWXColor?): String? = color?.value
}
