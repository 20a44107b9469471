package com.allalin.articlelibrary.data.room.models.style

import java.io.Serializable

/**
 * A text drawn on a cell, as the item style's JSON gives it: the text, whose {name} tags take the
 * item's texts, its colour and size, and its place (left, top, width; 0 width runs to the edge).
 */
class TWXTextLayer(
    var text: String? = null,
    var color: String? = null,
    var size: Double = 0.0,
    var left: Double = 0.0,
    var top: Double = 0.0,
    var width: Double = 0.0,
) : Serializable
