package com.allalin.articlelibrary.data.room.models.style

import java.io.Serializable

/** How a content item is listed in the table of contents; the transforms are TWXItemStyle.transformString's. */
class TWXTocStyle(
    var tocTitleText: String? = null,
    var tocTitleTextTransform: String? = null,
    var tocSubtitleText: String? = null,
    var tocSubtitleTextTransform: String? = null,
) : Serializable
