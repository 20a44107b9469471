/*
 * Keeps one process-wide list of download listeners and passes download events on to them. Callers
 * join with subscribe and leave with remove. The download code calls the three push methods, and
 * each one walks the list under one lock and starts a new coroutine for each listener, using the
 * main dispatcher for UI objects and the IO dispatcher for all others. Listeners are matched by
 * reference, not by equality. A separate list records download ids marked unfinished, and it has
 * its own save, unsave and lookup calls.
 */
package com.allalin.articlelibrary.data.download

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.allalin.articlelibrary.data.download.models.TWXArticleUpdate
import com.allalin.articlelibrary.kits.core.TWXLogger

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TWXDownloadSubscribe {
    interface TWXDownloaderSubscriber {
        fun onDownloadOfflineComplete(downloadId: String)
        fun onDownloadArticleUpdate(update: TWXArticleUpdate)
        fun onDownloadFailed(update: TWXArticleUpdate)
    }

    private val lock = Object()
    /**
     * Entries are compared by identity, and subscribe adds each instance at most once, so two
     * equal but distinct objects are both kept.
     */
    private val subscribers: ArrayList<TWXDownloaderSubscriber> = ArrayList()
    /**
     * Holds download ids rather than listeners, and the save method adds each id at most once.
     */
    private val unfinishedSubscribers: ArrayList<String> = ArrayList()

    fun subscribe(subber: TWXDownloaderSubscriber) {
        synchronized(lock) {
            val subscribed = isSubberSubscribed(subber)
            if (!subscribed) {
                subscribers.add(subber)
            }
        }
    }

    // UI subscribers are notified on the main thread, all others in the background
    private fun isUi(subber: TWXDownloaderSubscriber): Boolean {
        return  subber is Activity || subber is Fragment || subber is View || subber is RecyclerView.ViewHolder
    }


    fun isSubberSubscribed(subber: TWXDownloaderSubscriber): Boolean {
        subscribers.forEach {
            if (it === subber) {
                return true
            }
        }
        return false
    }

    /**
     * The lock covers only the launching of callbacks. Each callback runs later in its own
     * coroutine, so a listener removed just after a push can still get that event, and listeners
     * may run in any order.
     */
    fun pushDownloadOfflineComplete(downloadId: String) {
        synchronized(lock) {
            subscribers.forEach {
                TWXLogger.debug("TWXDownloadSubscriber (download offline completed):${it::class.java.simpleName}")
                if (isUi(it)) {
                    CoroutineScope(Dispatchers.Main).launch { it.onDownloadOfflineComplete(downloadId) }
                } else {
                    CoroutineScope(Dispatchers.IO).launch { it.onDownloadOfflineComplete(downloadId) }
                }
            }
        }
    }

    fun pushDownloadArticleUpdate(update: TWXArticleUpdate) {
        synchronized(lock) {
            subscribers.forEach {
                if (isUi(it)) {
                    CoroutineScope(Dispatchers.Main).launch { it.onDownloadArticleUpdate(update) }
                } else {
                    CoroutineScope(Dispatchers.IO).launch { it.onDownloadArticleUpdate(update) }
                }
            }
        }
    }

    fun pushDownloadArticleFailed(update: TWXArticleUpdate) {
        synchronized(lock) {
            subscribers.forEach {
                if (isUi(it)) {
                    CoroutineScope(Dispatchers.Main).launch { it.onDownloadFailed(update) }
                } else {
                    CoroutineScope(Dispatchers.IO).launch { it.onDownloadFailed(update) }
                }
            }
        }
    }

    fun remove(subber: TWXDownloaderSubscriber) {
        synchronized(lock) {
            val iter = subscribers.iterator()
            while (iter.hasNext()) {
                // Every entry that is this exact instance is dropped through the iterator, which
                // allows removal while the list is being walked.
                if (iter.next() === subber) {
                    try {
                        iter.remove()
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Null is ignored, and an id that is already present is not added again.
     */
    fun saveUnfinishedDownloadSubscriber(downloadId: String?) {
        if (downloadId != null) {
            if (!unfinishedSubscribers.contains(downloadId)) {
                unfinishedSubscribers.add(downloadId)
            }
        }
    }

    fun unSaveUnfinishedDownloadSubscriber(downloadId: String?) {
        if (downloadId != null) {
            if (unfinishedSubscribers.contains(downloadId)) {
                // Removes the first match, and since each id is stored only once, this clears the
                // id.
                unfinishedSubscribers.removeAt(unfinishedSubscribers.indexOf(downloadId))
            }
        }
    }

    fun subscriberUnfinishedDownloadExists(downloadId: String?): Boolean {
        if (downloadId != null) {
            return unfinishedSubscribers.contains(downloadId)
        }
        return false
    }

}
