package com.allalin.pageslibrary.models

import com.allalin.pageslibrary.models.background.TWXTumb

/**
 * One state of a multistate element, or a page: its name, its background image and the thumbnail
 * shown until that background has loaded. Both files are named relative to the content folder.
 */
class TWXState(
    var name: String? = null,
    var background: String? = null,
    var tumb: TWXTumb? = null,
    width: Double = 0.0,
    height: Double = 0.0,
) : TWXTwixlElement(0.0, 0.0, width, height) {
    init {
        tumb?.parent = this
    }
}
