package com.allalin.articlelibrary.kits

import android.content.Context
import java.io.File

/** File helpers; none of them throws a checked exception. */
object TWXFileKit {
    fun cachePath(context: Context): String = context.cacheDir.absolutePath

    /** The folder of the app's databases, ending in a separator so a file name can follow. */
    fun databasePath(context: Context): String = context.getDatabasePath("twx").parent + File.separator

    fun createDirectory(path: String): Boolean {
        val directory = File(path)
        return directory.isDirectory || directory.mkdirs()
    }

    fun deleteRecursive(path: String): Boolean = deleteRecursive(File(path))

    fun deleteRecursive(file: File): Boolean = !file.exists() || file.deleteRecursively()

    /** Moves a file or a folder; what stood at the destination is replaced. */
    fun moveItemFromPath(fromPath: String, toPath: String): Boolean {
        val from = File(fromPath)
        val to = File(toPath)
        to.parentFile?.mkdirs()
        to.deleteRecursively()
        if (from.renameTo(to)) {
            return true
        }
        return from.copyRecursively(to, true) && from.deleteRecursively()
    }
}
