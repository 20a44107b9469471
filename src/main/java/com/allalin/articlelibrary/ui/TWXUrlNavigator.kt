package com.allalin.articlelibrary.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.allalin.articlelibrary.data.room.RoomCallback
import com.allalin.articlelibrary.data.room.TWXDatabase
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject

/**
 * Opens links: a link to a collection of the project (any scheme, host "collection", the
 * collection's id, name or title as its path, as in "app://collection/magazine") opens that
 * collection; any other link goes to the apps that view it.
 */
object TWXUrlNavigator {
    private const val COLLECTION_HOST = "collection"

    /** The collection a weblink item points to, or null when it points elsewhere. */
    fun getCollectionInWeblink(item: TWXContentItem, database: TWXDatabase): TWXCollection? =
        getCollectionInUrl(item.contentData, database)

    private fun getCollectionInUrl(url: String?, database: TWXDatabase): TWXCollection? {
        val uri = Uri.parse(url ?: return null)
        val name = uri.pathSegments.firstOrNull()
        if (!COLLECTION_HOST.equals(uri.host, ignoreCase = true) || name == null) {
            return null
        }
        return database.collectionsDao()!!.find(name)
    }

    fun openUrl(url: String?, project: TWXProject, activity: Activity, launcher: ActivityResultLauncher<Intent>?) {
        TWXDatabaseHelper.executeTask(activity, object : RoomCallback<TWXCollection?> {
            override fun executeQuery(database: TWXDatabase): TWXCollection? = getCollectionInUrl(url, database)

            override fun onResult(result: TWXCollection?) {
                if (result != null) {
                    TWXNavigator.navigateToCollection(result, project, activity, launcher)
                } else if (url != null) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        })
    }
}
