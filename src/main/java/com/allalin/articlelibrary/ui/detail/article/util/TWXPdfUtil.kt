/*
 * Opens the PDF that a URL points to, either from the content folder or after a web download. Both
 * handlePdf overloads run the same choice on an IO coroutine and switch to the main thread for
 * each navigation. A web URL whose scheme is neither file nor webresource maps to a download path.
 * That file is opened if it exists and no download task for the URL is running. Otherwise a
 * TWXDownloadPdfTask is started, but only if none is running. Any other URL resolves to a webview
 * URL in the content folder and is opened directly.
 */
package com.allalin.articlelibrary.ui.detail.article.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.kits.TWXTranslationKit
import com.allalin.articlelibrary.ui.TWXNavigator
import com.allalin.articlelibrary.ui.activities.loading.TWXDownloadingActivity
import com.allalin.articlelibrary.ui.detail.fragment.TWXDetailPage
import com.allalin.articlelibrary.ui.detail.tasks.TWXDownloadPdfTask
import com.allalin.pageslibrary.models.TWXTwixlElement
import com.allalin.allalin.Allalin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URI

object TWXPdfUtil {

    /**
     * Takes its context as separate nullable values. localFolder, url, project and activity must
     * be non-null on every path. collection and item must be non-null only when a download starts.
     * A null in a required value throws inside the coroutine, and nothing opens.
     */
    fun handlePdf(
        project: TWXProject?,
        collection: TWXCollection?,
        localFolder: String?,
        activity: Activity?,
        launcher: ActivityResultLauncher<Intent>,
        item: TWXContentItem?,
        url: String?,
        pageNumber: Int
    ) {
        // No reference to the Job is kept, so callers cannot cancel this work.
        CoroutineScope(Dispatchers.IO).launch {
            val contentLocalFolder = File(localFolder!!)


            val uri = URI.create(url)
            if (TWXTwixlElement.isValidWebUrl(url) && !uri.scheme.equals(
                    "file",
                    true
                ) && !uri.scheme.equals("webresource", true)
            ) {

                //DOWNLOADED WEB FILE
                val filenameWeb = Allalin.fileBaseName(url)
                // The location depends only on the URL's base name and the content folder passed
                // in.
                val downloadPdfLocator = TWXFileLocator.getDownloadPathForPDF(
                    filenameWeb!!,
                    contentLocalFolder
                )

                // Read once on the IO thread; the later check on the main thread reuses this value
                // rather than asking again.
                val isAlreadyDownloading = TWXDownloadPdfTask.tasksRunning(url!!)

                // An existing file is opened only while no task for the URL runs, so a file that
                // is still being written is not opened.
                if (downloadPdfLocator!!.exists() && !isAlreadyDownloading) {
                    val pdfToOpen: String? = downloadPdfLocator.absolutePath
                    val title: String = downloadPdfLocator.name
                    withContext(Dispatchers.Main) {
                        TWXNavigator.navigateToPDFController(
                            pdfToOpen, project!!,
                            collection, activity!!, launcher, item, title, pageNumber
                        )
                    }
                } else {

                    withContext(Dispatchers.Main) {
                        // If a download for this URL is already running, this call does nothing:
                        // no toast and no navigation.
                        if (!isAlreadyDownloading) {

                            TWXDownloadPdfTask(
                                activity,
                                launcher,
                                project!!,
                                collection!!,
                                item!!,
                                url,
                                pageNumber
                            ).apply {
                                // call runs off the main thread. The toast and navigateToPdf run
                                // on the main thread only after call has returned.
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        call()
                                        withContext(Dispatchers.Main) {
                                            Toast.makeText(
                                                activity!!,
                                                TWXTranslationKit.translate(
                                                    activity,
                                                    R.string.pdf_download_started
                                                ),
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                            navigateToPdf()
                                        }

                                    } catch (e: Exception) {
                                        // A failing download is shown by navigateToPdf; a failing
                                        // navigation is only logged, and nothing opens.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }


            } else {
                //LOCAL WEB FILE
                val navigateUrl =
                    TWXFile.getWebviewUrl(
                        url!!,
                        contentLocalFolder
                    )
                // The path comes from the resolved webview URL, not from the raw url argument.
                val pdfToOpen: String? =
                    Uri.parse(navigateUrl).path
                val segs =
                    Uri.parse(navigateUrl).pathSegments
                val title = segs[segs.size - 1]
                withContext(Dispatchers.Main) {
                    TWXNavigator.navigateToPDFController(
                        pdfToOpen, project!!,
                        collection, activity!!, launcher, item, title, pageNumber
                    )
                }

            }
        }


    }

    /**
     * Does the same as the first overload but reads project, collection, content item and local
     * folder from the detail page. Before any check, it also shows TWXDownloadingActivity.
     */
    fun handlePdf(
        twxDetailPageArticleActivity: Activity,
        twxDetailPageArticle: TWXDetailPage,
        launcher: ActivityResultLauncher<Intent>,
        url: String?,
        pageNumber: Int,
    ) {

        // Launched before the URL is examined, so the downloading screen appears on the cached and
        // local paths as well as on a fresh download.
        Intent(
            twxDetailPageArticle.activity,
            TWXDownloadingActivity::class.java
        ).apply {
            putExtra("reloadData", false)
            putExtra("REQUEST_CODE", 14)
            // The second argument passes no launch options.
            launcher.launch(this, null)
        }


        CoroutineScope(Dispatchers.IO).launch {
            // The folder comes from the page's contentItemLocalFolder and must be non-null.
            val contentLocalFolder = File(twxDetailPageArticle.contentItemLocalFolder!!)


            val uri = URI.create(url)
            if (TWXTwixlElement.isValidWebUrl(url) && !uri.scheme.equals(
                    "file",
                    true
                ) && !uri.scheme.equals("webresource", true)
            ) {

                //DOWNLOADED WEB FILE
                val filenameWeb = Allalin.fileBaseName(url)
                val downloadPdfLocator = TWXFileLocator.getDownloadPathForPDF(
                    filenameWeb!!,
                    contentLocalFolder
                )

                // As in the first overload, this is read once and reused on the main thread.
                val isAlreadyDownloading = TWXDownloadPdfTask.tasksRunning(url!!)

                // The same rule as in the first overload applies: an existing file is skipped
                // while a download for the URL is still running.
                if (downloadPdfLocator!!.exists() && !(isAlreadyDownloading)) {
                    val pdfToOpen: String? = downloadPdfLocator.absolutePath
                    val title: String = downloadPdfLocator.name
                    withContext(Dispatchers.Main) {
                        TWXNavigator.navigateToPDFController(
                            pdfToOpen,
                            twxDetailPageArticle.project!!,
                            twxDetailPageArticle.collection,
                            twxDetailPageArticleActivity,
                            launcher,
                            twxDetailPageArticle.contentItem,
                            title,
                            pageNumber
                        )
                    }
                } else {

                    withContext(Dispatchers.Main) {
                        // Unlike the first overload, no toast is shown here. A running download
                        // for the URL again means nothing happens.
                        if (!isAlreadyDownloading) {

                            TWXDownloadPdfTask(
                                twxDetailPageArticleActivity,
                                launcher,
                                twxDetailPageArticle.project!!,
                                twxDetailPageArticle.collection!!,
                                twxDetailPageArticle.contentItem!!,
                                url,
                                pageNumber
                            ).apply {
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        call()
                                        withContext(Dispatchers.Main) {
                                            navigateToPdf()
                                            // The passed activity is finished only after a fresh
                                            // download has ended and navigateToPdf has run. The
                                            // cached and local paths leave it open.
                                            twxDetailPageArticleActivity.finish()
                                        }
                                    } catch (e: Exception) {
                                        // A failing navigation is only logged, and the passed
                                        // activity is not finished.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }


            } else {
                //LOCAL WEB FILE
                val navigateUrl =
                    TWXFile.getWebviewUrl(
                        url!!,
                        contentLocalFolder
                    )
                // Resolved in the same way as in the first overload, through getWebviewUrl and the
                // page's content folder.
                val pdfToOpen: String? =
                    Uri.parse(navigateUrl).path
                val segs =
                    Uri.parse(navigateUrl).pathSegments
                // The same last-segment rule applies, so a URL without path segments throws here.
                val title = segs[segs.size - 1]
                withContext(Dispatchers.Main) {
                    TWXNavigator.navigateToPDFController(
                        pdfToOpen,
                        twxDetailPageArticle.project!!,
                        twxDetailPageArticle.collection,
                        twxDetailPageArticleActivity,
                        launcher,
                        twxDetailPageArticle.contentItem,
                        title,
                        pageNumber
                    )
                }

            }
        }


    }
}
