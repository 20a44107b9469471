package com.allalin.pageslibrary.models

/**
 * A slideshow element: its states, shown one at a time, and how it moves between them. Times are
 * in milliseconds.
 */
class TWXMultistate(
    var states: List<TWXState> = emptyList(),
    var isLoop: Boolean = false,
    var transitionStyle: String? = null,
    var transitionDuration: Long = 0,
    var delay: Long = 0,
    var interval: Long = 0,
) : TWXTwixlElement()
