package com.allalin.articlelibrary.data.room.models.style

import java.io.Serializable

/** A colour of an item style, as the project gives it (for example "#ff336699"). */
class TWXColor(val value: String) : Serializable
