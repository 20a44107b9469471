package com.allalin.articlelibrary.data.room.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The libraries of a content item as JSON. A JSON object cannot hold a null key, so the maps
 * that may have one are stored as a list of [key, value] pairs.
 */
class MapConverters {
    private val gson = Gson()

    fun fromMap(map: Map<String, String>?): String? = map?.let { gson.toJson(it) }

    fun toMap(json: String?): Map<String, String>? =
        json?.let { gson.fromJson<Map<String, String>>(it, object : TypeToken<LinkedHashMap<String, String>>() {}.type) }

    fun fromMapWithNullableKeys(map: Map<String, String>?): String? =
        map?.let { gson.toJson(it.entries.map { entry -> listOf(entry.key, entry.value) }) }

    fun toMapWithNullableKeys(json: String?): Map<String, String>? = json?.let {
        val pairs: List<List<String?>> = gson.fromJson(it, object : TypeToken<List<List<String?>>>() {}.type)
        val map = LinkedHashMap<String?, String?>()
        for (pair in pairs) {
            map[pair[0]] = pair[1]
        }
        @Suppress("UNCHECKED_CAST")
        map as Map<String, String>
    }
}
