package com.allalin.articlelibrary.ui.detail.article.util

import java.io.File

/** Where the files that articles link to are kept on the device. */
object TWXFileLocator {
    /** The file of a downloaded PDF with this name in the folder; the folder may not exist yet. */
    fun getDownloadPathForPDF(fileName: String, folder: File): File? = File(folder, fileName)
}
