package com.allalin.articlelibrary.data.room.models.style

import java.io.Serializable

/** A line drawn on a cell, as the item style's JSON gives it: its colour and its frame. */
class TWXLineLayer(
    var color: String? = null,
    var left: Double = 0.0,
    var top: Double = 0.0,
    var width: Double = 0.0,
    var height: Double = 0.0,
) : Serializable
