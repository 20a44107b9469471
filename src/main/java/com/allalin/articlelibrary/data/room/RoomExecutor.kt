package com.allalin.articlelibrary.data.room

/** A database task with no result, run by TWXDatabaseHelper.executeTask off the main thread. */
interface RoomExecutor {
    fun execute(database: TWXDatabase?)
}
