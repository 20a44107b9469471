package com.allalin.articlelibrary.data.room.converter

import com.allalin.articlelibrary.data.room.models.style.TWXImageLayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The image layers of an item style as a JSON array. */
object ImageListLayerConverter {
    private val gson = Gson()

    @JvmStatic
    fun toList(json: String?): List<TWXImageLayer>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<TWXImageLayer>>() {}.type) }

    @JvmStatic
    fun fromList(layers: List<TWXImageLayer>?): String? = layers?.let { gson.toJson(it) }
}
