package com.allalin.articlelibrary.data.room

/**
 * Hands a result back to a callback known only as RoomCallback<*>: the result is the one its own
 * executeQuery returned.
 */
@Suppress("UNCHECKED_CAST")
fun RoomCallback<*>.onResult(result: Any?) {
    (this as RoomCallback<Any?>).onResult(result)
}
