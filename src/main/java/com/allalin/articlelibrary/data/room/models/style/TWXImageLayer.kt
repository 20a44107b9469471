package com.allalin.articlelibrary.data.room.models.style

import java.io.Serializable

/** An image drawn on a cell; kept as the item style's JSON gives it. */
class TWXImageLayer : Serializable
