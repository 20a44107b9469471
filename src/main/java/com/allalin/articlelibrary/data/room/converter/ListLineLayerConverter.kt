package com.allalin.articlelibrary.data.room.converter

import com.allalin.articlelibrary.data.room.models.style.TWXLineLayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The line layers of an item style as a JSON array. */
object ListLineLayerConverter {
    private val gson = Gson()

    @JvmStatic
    fun toList(json: String?): List<TWXLineLayer>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<TWXLineLayer>>() {}.type) }

    @JvmStatic
    fun fromList(layers: List<TWXLineLayer>?): String? = layers?.let { gson.toJson(it) }
}
