package com.allalin.articlelibrary.data.callbacks

/** Tells that a piece of work has finished, with a text result (null when there is none). */
interface TWXCallbackCompletion {
    fun complete(result: String?)
}
