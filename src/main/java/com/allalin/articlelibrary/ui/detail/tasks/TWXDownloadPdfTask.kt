/*
 * Downloads one PDF over HTTPS into a fresh folder under the app cache, then opens it in the PDF
 * screen or shows an error. The constructor registers the task in a shared map keyed by its URL,
 * and tasksRunning checks that map. Callers must run call first, which does blocking network and
 * file work, and then navigateToPdf, which takes the task out of the map and acts on
 * destinationFile. The activity is held weakly, so if it is gone, nothing is written or shown.
 */
package com.allalin.articlelibrary.ui.detail.tasks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.kits.TWXFileKit
import com.allalin.articlelibrary.kits.core.TWXLogger
import com.allalin.articlelibrary.ui.TWXAlerter
import com.allalin.articlelibrary.ui.TWXNavigator
import com.allalin.articlelibrary.ui.detail.article.util.TWXFileLocator
import com.allalin.articlelibrary.util.categories.TWXUUID
import com.allalin.allalin.Allalin
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class TWXDownloadPdfTask(activity: Activity?, private val launcher: ActivityResultLauncher<Intent>, private val project: TWXProject, private val collection: TWXCollection, private val item: TWXContentItem, private val urlString: String, private val pageNumber: Int) {

    /**
     * Every use goes through get(), and a null result skips the download body in call and all UI
     * in navigateToPdf.
     */
    private val activity: WeakReference<Activity?> = WeakReference(activity)
    /**
     * Set by call once the target path is chosen and cleared on failure. navigateToPdf reads it to
     * choose between opening the PDF and showing an error.
     */
    private var destinationFile: File? = null

    init {
        // Registering here makes tasksRunning(urlString) true until navigateToPdf runs. A second
        // task for the same URL replaces the first in the map.
        runningTasks[urlString] = this
    }

    fun call(): Any? {
        try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.doOutput = false
            connection.setRequestProperty("Accept", "*/*")
            connection.connect()

            // Uri.decode undoes percent escapes, so a base name of "My%20Paper.pdf" becomes the
            // file name "My Paper.pdf".
            val fileName = Uri.decode(Allalin.fileBaseName(urlString))

            activity.get()?.let { currentActivity ->
                val cachePath = TWXFileKit.cachePath(currentActivity)
                // Each download gets its own random directory under the cache, so two PDFs with
                // the same file name do not overwrite each other.
                val downloadFile = TWXFileLocator.getDownloadPathForPDF(fileName, File(cachePath, TWXUUID.toUUIDString()))
                destinationFile = downloadFile

                // The folders must exist before FileOutputStream opens the file, because it cannot
                // create missing directories.
                if (downloadFile?.parentFile!!.exists().not()) {
                    destinationFile?.parentFile?.mkdirs()
                }

                val buffer = ByteArray(1024)
                FileOutputStream(destinationFile!!).use { output ->
                    connection.inputStream.use { inputStream ->

                        var read: Int

                        // read returns -1 at the end of the stream, which ends the loop. A
                        // 2500-byte body is written as chunks of 1024, 1024 and 452 bytes.
                        do {
                            read = inputStream.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                            updateProgress()
                        } while (true)
                    }
                }
            }
            connection.disconnect()
        } catch (e: Exception) {
            // Errors are logged, not rethrown. call returns null on every path. The file is
            // forgotten, so navigateToPdf opens no partial download and shows the error instead.
            destinationFile = null
            TWXLogger.error("Error while downloading the PDF file: $urlString, error: $e")
        }
        return null
    }

    private fun updateProgress() {
    }

    fun navigateToPdf() {
        // The URL is unregistered whatever the outcome, even when the activity is already gone.
        runningTasks.remove(urlString)

        activity.get()?.let {
            destinationFile?.let { destinationFile ->
                val path: String = destinationFile.absolutePath
                val fileName: String = destinationFile.name
                TWXNavigator.navigateToPDFController(
                    path,
                    project,
                    collection,
                    it,
                    launcher,
                    item,
                    fileName,
                    pageNumber
                )
            } ?: TWXAlerter.showError(it.getString(R.string.error_could_not_open), it)
        }
    }

    companion object {
        /**
         * Shared by every task in the process. Entries are added in the constructor and removed
         * only in navigateToPdf.
         */
        private val runningTasks: HashMap<String, TWXDownloadPdfTask> = HashMap()

        /**
         * Returns true from construction until navigateToPdf, which lets callers avoid starting a
         * second download of the same URL.
         */
        fun tasksRunning(url: String) = runningTasks.containsKey(url)
    }

}
