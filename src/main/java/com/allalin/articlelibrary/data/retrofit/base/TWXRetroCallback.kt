package com.allalin.articlelibrary.data.retrofit.base

/**
 * The answer of a platform call: the status code and the body read into the declared type, or the
 * failure when the call could not be made or read. Both run on the main thread.
 */
open class TWXRetroCallback<T> {

    open fun onResponse(code: Int, body: T?) {
    }

    open fun onFailure(t: Throwable?) {
    }
}
