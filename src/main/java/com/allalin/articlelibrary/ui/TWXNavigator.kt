/*
 * Each screen is opened with an Intent that carries the project, and often the collection, as
 * Parcelable extras under the keys below. With a result launcher, the outcome comes back to the
 * caller. navigateToContentItem picks one destination per item. For a PDF that is not on the
 * device, downloadPdf first subscribes to download updates, then starts the download, and opens
 * the file once that item completes. The one TWXDownloadManager is created lazily and kept in this
 * object.
 */
package com.allalin.articlelibrary.ui

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.data.download.TWXDownloadManager
import com.allalin.articlelibrary.data.download.TWXDownloadSubscribe
import com.allalin.articlelibrary.data.download.models.TWXArticleUpdate
import com.allalin.articlelibrary.data.room.RoomCallback
import com.allalin.articlelibrary.data.room.TWXDatabase
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.ui.activities.collection.browse.TWXBrowseCollectionActivity
import com.allalin.articlelibrary.ui.activities.collection.downloads.TWXDownloadsActivity
import com.allalin.articlelibrary.ui.activities.collection.library.TWXLibraryActivity
import com.allalin.articlelibrary.ui.activities.collection.search.TWXSearchActivity
import com.allalin.articlelibrary.ui.activities.detail.TWXDetailCollectionActivity
import com.allalin.articlelibrary.ui.activities.pdf.TWXPDFControllerActivity
import java.util.concurrent.atomic.AtomicBoolean

/** Opens the screens of a project: a collection, the menu actions, and what a content item leads to. */
object TWXNavigator {
    /**
     * Extra keys that the opened screens read back.
     */
    const val PROJECT = "project"
    const val COLLECTION = "collection"
    const val CONTENT_ITEM_ID = "contentItemId"
    const val POSITION = "position"
    private const val WEBLINK = "weblink"
    const val LIBRARY = "library"
    const val DOWNLOADS = "downloads"
    const val SEARCH = "search"
    private const val PDF = "pdf"
    /**
     * Created on the first PDF download with that call's activity, then reused for every later
     * download.
     */
    private var downloadManager: TWXDownloadManager? = null

    /** Opens the collection; through the launcher when one is given, so the caller hears the result. */
    @JvmStatic
    fun navigateToCollection(
        collection: TWXCollection,
        project: TWXProject,
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>?,
    ) {
        // Each cast picks putExtra's Parcelable overload. TWXProject is both Parcelable and
        // Serializable, so without the cast the call would be ambiguous.
        val intent = Intent(activity, TWXBrowseCollectionActivity::class.java)
            .putExtra(PROJECT, project as Parcelable)
            .putExtra(COLLECTION, collection as Parcelable)
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }

    /** Opens the screen a menu action names: the library, the downloads or the search of the project. */
    @JvmStatic
    fun navigateToAction(action: String?, project: TWXProject, activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // A null or unknown action returns without opening anything.
        val screen = when (action) {
            LIBRARY -> TWXLibraryActivity::class.java
            DOWNLOADS -> TWXDownloadsActivity::class.java
            SEARCH -> TWXSearchActivity::class.java
            else -> return
        }
        launcher.launch(Intent(activity, screen).putExtra(PROJECT, project as Parcelable))
    }

    /**
     * Opens what the item of collection leads to: the collection it targets, the link of a
     * weblink item, the file of a PDF item (downloaded first when it is not on the device), or the
     * pages of an item with content.
     */
    @JvmStatic
    fun navigateToContentItem(
        item: TWXContentItem?,
        collection: TWXCollection,
        project: TWXProject,
        position: Int,
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // A null item throws IllegalArgumentException.
        requireNotNull(item) { "Content item is null" }
        val targetCollectionId = item.targetCollectionId
        // A target collection takes precedence over the content type, so even a PDF or weblink
        // item with a target opens the collection.
        if (targetCollectionId != null) {
            // The collection is looked up through TWXDatabaseHelper.executeTask. If no collection
            // has that id, onResult gets null and nothing opens.
            TWXDatabaseHelper.executeTask(activity, object : RoomCallback<TWXCollection?> {
                override fun executeQuery(database: TWXDatabase): TWXCollection? =
                    database.collectionsDao()!!.getById(targetCollectionId)

                override fun onResult(result: TWXCollection?) {
                    if (result != null) {
                        navigateToCollection(result, project, activity, launcher)
                    }
                }
            })
        } else if (item.contentType == WEBLINK) {
            TWXUrlNavigator.openUrl(item.contentData, project, activity, launcher)
        } else if (item.contentType == PDF && item.isDownloaded(activity)) {
            navigateToPDFController(item.localURL(activity), project, collection, activity, launcher, item, item.title ?: "", 0)
        } else if (item.contentType == PDF && item.hasContent) {
            downloadPdf(item, collection, project, activity, launcher)
        } else if (item.hasContent && item.contentType != PDF) {
            launcher.launch(
                Intent(activity, TWXDetailCollectionActivity::class.java)
                    .putExtra(PROJECT, project as Parcelable)
                    .putExtra(COLLECTION, collection as Parcelable)
                    .putExtra(CONTENT_ITEM_ID, item.id)
                    .putExtra(POSITION, position)
            )
        }
    }

    /**
     * Downloads the PDF item as any item downloads, then opens it; a refused or failed download
     * says that the item could not be opened.
     */
    private fun downloadPdf(
        item: TWXContentItem,
        collection: TWXCollection,
        project: TWXProject,
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // The subscriber is registered before the download starts, so updates sent from the start
        // of the download reach it.
        TWXDownloadSubscribe.subscribe(object : TWXDownloadSubscribe.TWXDownloaderSubscriber {
            // Makes finish act at most once, even if completion and failure updates both arrive,
            // or arrive on different threads.
            private val done = AtomicBoolean()

            // Offline downloads do not concern this item.
            override fun onDownloadOfflineComplete(downloadId: String) {
            }

            override fun onDownloadArticleUpdate(update: TWXArticleUpdate) {
                // Completion counts only at the completed stage with progress 100. Earlier
                // progress updates at that stage are ignored.
                if (update.stage == TWXArticleUpdate.STAGE_ARTICLE_COMPLETED && update.progress == 100) {
                    finish(update, true)
                } else if (update.stage == TWXArticleUpdate.STAGE_ARTICLE_ERROR) {
                    finish(update, false)
                }
            }

            override fun onDownloadFailed(update: TWXArticleUpdate) = finish(update, false)

            private fun finish(update: TWXArticleUpdate, downloaded: Boolean) {
                // Subscribers hear every download, so updates for other item ids are skipped.
                // compareAndSet lets only the first matching final update through.
                if (update.item.id != item.id || !done.compareAndSet(false, true)) {
                    return
                }
                // Unsubscribes so that later downloads no longer reach this listener.
                TWXDownloadSubscribe.remove(this)
                // Starting the PDF screen or showing the toast is posted to the main thread.
                activity.runOnUiThread {
                    if (downloaded) {
                        navigateToPDFController(item.localURL(activity), project, collection, activity, launcher, item, item.title ?: "", 0)
                    } else {
                        Toast.makeText(activity, R.string.error_could_not_open, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
        (downloadManager ?: TWXDownloadManager(activity).also { downloadManager = it }).download(project, collection, item)
    }

    /** Opens the PDF file at the page (from 0) in the PDF screen. */
    @JvmStatic
    fun navigateToPDFController(
        pdfPath: String?,
        project: TWXProject,
        collection: TWXCollection?,
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        item: TWXContentItem?,
        title: String,
        pageNumber: Int,
    ) {
        // The PDF screen receives the project, path, title and page under its own keys.
        launcher.launch(Intent(activity, TWXPDFControllerActivity::class.java)
            .putExtra(PROJECT, project as Parcelable)
            .putExtra(TWXPDFControllerActivity.PATH, pdfPath)
            .putExtra(TWXPDFControllerActivity.TITLE, title)
            .putExtra(TWXPDFControllerActivity.PAGE, pageNumber))
    }
}
