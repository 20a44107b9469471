package com.allalin.pageslibrary.models

/**
 * A button action on a multistate element: the state it goes to by name, and whether next and
 * previous wrap around at the ends.
 */
class TWXAction(
    var slide: String? = null,
    var isLoop: Boolean = false,
)
