package com.allalin.articlelibrary.data.room.converter

import com.allalin.articlelibrary.data.room.models.style.TWXTextLayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The text layers of an item style as a JSON array. */
object ListTextLayerConverter {
    private val gson = Gson()

    @JvmStatic
    fun toList(json: String?): List<TWXTextLayer>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<TWXTextLayer>>() {}.type) }

    @JvmStatic
    fun fromList(layers: List<TWXTextLayer>?): String? = layers?.let { gson.toJson(it) }
}
