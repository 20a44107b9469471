package com.allalin.articlelibrary.data.room

/** A context that wants to hear of a failed database task. */
interface RoomExceptionListener {
    fun onDatabaseError(e: Exception?)
}
