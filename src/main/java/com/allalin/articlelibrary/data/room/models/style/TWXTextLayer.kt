package com.allalin.articlelibrary.data.room.models.style

import java.io.Serializable

/** A text drawn on a cell; kept as the item style's JSON gives it. */
class TWXTextLayer : Serializable
