package com.allalin.articlelibrary.data.room.converter

import com.allalin.articlelibrary.data.room.models.style.TWXTocStyle
import com.google.gson.Gson

/** The table-of-contents style of an item style as a JSON object. */
object TocStyleConverter {
    private val gson = Gson()

    @JvmStatic
    fun toTocStyle(json: String?): TWXTocStyle? = json?.let { gson.fromJson(it, TWXTocStyle::class.java) }

    @JvmStatic
    fun fromTocStyle(style: TWXTocStyle?): String? = style?.let { gson.toJson(it) }
}
