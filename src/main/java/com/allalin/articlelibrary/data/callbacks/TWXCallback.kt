package com.allalin.articlelibrary.data.callbacks

/** Tells that a piece of work has finished. */
interface TWXCallback {
    fun callback()
}
