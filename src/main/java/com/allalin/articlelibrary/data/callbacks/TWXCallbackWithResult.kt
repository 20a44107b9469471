package com.allalin.articlelibrary.data.callbacks

/** Tells that a piece of work has finished, with its result (null when there is none). */
interface TWXCallbackWithResult<T> {
    fun callback(result: T?)
}
