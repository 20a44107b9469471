package com.allalin.articlelibrary.data.room.models

import android.content.Context
import com.allalin.articlelibrary.R
import java.io.File
import java.io.Serializable
import java.util.Date

/**
 * An article, PDF, image or movie of a collection, table content_items. The libraries map the
 * placeholders of the cell texts and the image names to their values.
 */
class TWXContentItem(
    var id: String = "",
    var projectId: String? = null,
    var collectionId: String? = null,
    var cellStyleId: String? = null,
    var targetContentItemId: String? = null,
    var targetCollectionId: String? = null,
    var name: String? = null,
    var title: String? = null,
    var articleUrl: String? = null,
    var sharingText: String? = null,
    var isFree: Boolean = false,
    var isMostRecent: Boolean = false,
    var productIdentifier: String? = null,
    var contentSize: Long = 0,
    var contentVersion: Long = 0,
    var lastVisit: Date? = null,
    var showInToc: Boolean = false,
    var showInBrowse: Boolean = false,
    var showInDetail: Boolean = false,
    var hasContent: Boolean = false,
    var contentData: String? = null,
    var contentUrlString: String? = null,
    var contentType: String? = null,
    var contentTemplate: String? = null,
    var textLibrary: Map<String, String>? = null,
    var imageLibrary: Map<String, String>? = null,
    var previewImageLibrary: Map<String, String>? = null,
    var diskUsage: Long = 0,
    var sortOrder: Long = 0,
    var purchaseTitle: String? = null,
    var purchaseInfo: String? = null,
    var publishedOn: Int? = null,
) : Serializable {

    /** Content fetched to the device when downloaded: archives, PDFs and images; movies stream. */
    val isPackaged: Boolean
        get() = isArchive || contentType == "pdf" || contentType == "image"

    /** Archives (articles and web content) are unpacked into localPath; other types stay one file. */
    private val isArchive: Boolean
        get() = contentType == "article" || contentType == "indesign-article" || contentType == "embedded-webviewer"

    /** The item's own folder under the app's files, ending in a separator. */
    fun localFolder(context: Context): String =
        File(context.filesDir, "projects" + File.separator + projectId + File.separator + id).path + File.separator

    /** Where a download is written while it runs. */
    fun localTempPath(context: Context): String = localFolder(context) + "download.tmp"

    /** The folder an archive is unpacked into. */
    fun localPath(context: Context): String = localFolder(context) + "content"

    /** The downloaded file of a PDF, image or movie. */
    fun zipPath(context: Context): String = localFolder(context) + "content." + contentType

    /** The local copy to open: the archive's start page, or the downloaded file. */
    fun localURL(context: Context?): String =
        if (isArchive) localPath(context!!) + File.separator + "index.html" else zipPath(context!!)

    fun isDownloaded(context: Context): Boolean =
        if (isArchive) File(localPath(context)).list().isNullOrEmpty().not() else File(zipPath(context)).isFile

    /**
     * The cover image: the platform's URL when online, else the path of the copy kept on the
     * device. The library holds one size of it, whatever size it is shown at.
     */
    fun getCoverImageUrl(online: Boolean, width: Int, height: Int): String? =
        if (online) imageLibrary?.get(COVER_IMAGE) else previewImageLibrary?.get(COVER_IMAGE)

    /** Why the item cannot be shown, or null when it can. */
    fun validationErrors(context: Context): String? =
        if (hasContent) null else context.getString(R.string.error_content_unavailable)

    /** Counts the bytes the item's folder holds. */
    fun updateDiskUsage(context: Context) {
        diskUsage = File(localFolder(context)).walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    companion object {
        private const val COVER_IMAGE = "cover"
    }
}
