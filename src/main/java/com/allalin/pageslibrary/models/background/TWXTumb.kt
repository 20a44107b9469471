package com.allalin.pageslibrary.models.background

import com.allalin.pageslibrary.models.TWXTwixlElement

/**
 * The part of a page's thumbnail image that covers an element; url names the thumbnail file.
 */
class TWXTumb(
    var url: String? = null,
    x: Double = 0.0,
    y: Double = 0.0,
    width: Double = 0.0,
    height: Double = 0.0,
) : TWXTwixlElement(x, y, width, height)
