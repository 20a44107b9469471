package com.allalin.articlelibrary.kits

import android.content.Context
import com.allalin.articlelibrary.data.purchase.DeferredTask
import com.allalin.articlelibrary.data.room.TWXDatabase
import com.allalin.articlelibrary.kits.core.TWXLogger
import java.io.File

/** What the app keeps of a project on the device. */
object TWXCacheKit {
    /**
     * Removes, in one database transaction, the entries of the project's folder (one folder per
     * content item) whose item the database no longer holds, and logs the bytes freed.
     */
    fun cleanupProjectDirectory(context: Context, database: TWXDatabase, projectId: String) {
        val entries = File(context.filesDir, "projects" + File.separator + projectId).listFiles() ?: return
        val freedBytes = longArrayOf(0)
        database.runInTransaction(DeferredTask(entries.toList(), context, freedBytes, database, 2))
        TWXLogger.info("Cleaned up the folder of project $projectId: ${freedBytes[0]} bytes freed")
    }
}
