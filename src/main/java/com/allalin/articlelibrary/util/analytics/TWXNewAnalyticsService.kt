/*
 * Routes the app's analytics events to one pluggable provider, after checking reviewer mode, the
 * ad-id permission and the user's preference. A single shared instance from getInstance holds the
 * provider and a timer that regularly asks the provider to dispatch. It also keeps state across
 * calls: a search item id that tags later events for the same item as "search", and a project,
 * collection and item saved for a later social share. Each track method checks the gate, drops
 * events that lack a collection or item, and then calls the provider on an IO coroutine. Call
 * addAnalyticsProvider before setAnalyticsCollectionEnabled, so the timer starts with the right
 * interval and has a provider to dispatch.
 */
package com.allalin.articlelibrary.util.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.userSettings.TWXPreferences
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.allalin.articlelibrary.kits.TWXDebugKit
import com.allalin.articlelibrary.kits.core.TWXLogger
import com.allalin.articlelibrary.util.analytics.providers.TWXNewAnalyticsProvider
import com.allalin.articlelibrary.util.permissions.TWXPermissions
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UncheckedIOException
import java.nio.charset.Charset
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so getInstance is the only way to get an instance, and the context
 * passed first is kept for the instance's lifetime.
 */
class TWXNewAnalyticsService private constructor(private val context: Context) {

    /**
     * Stays null until addAnalyticsProvider runs; every use goes through a safe call, so events
     * tracked before then are dropped without error.
     */
    var analyticsProvider: TWXNewAnalyticsProvider? = null
    /**
     * Set by setSearchSource and compared with a content item's id in the track methods; a tracked
     * item with a different id clears it, so only events for that same item get the "search" tag.
     */
    var searchItemId: String = ""

    /**
     * Set to the current time by startSessionForProject and trackAppInstall.
     */
    private var currentSessionStartDate: Date? = null
    /**
     * Used both as the timer's first delay and as its period, in milliseconds; the default of
     * 120000 is two minutes, and addAnalyticsProvider sets it to 30000 in debug mode.
     */
    private var maxAnalyticsTimeMs: Long = 120000
    private var mAnalyticsTimer: Timer? = null
    private var mAnalyticsTimerTask: TimerTask? = null
    /**
     * These three fields are filled together by setSocialShareEventAttributes and read by
     * trackSocialShare; nothing here resets them, so each share reuses the last values set.
     */
    private var shareSocialEventCollection: TWXCollection? = null
    private var shareSocialEventContentItem: TWXContentItem? = null
    private var shareSocialEventProject: TWXProject? = null


    /**
     * Returns true if any one condition holds: for example, the ad-id permission is set but the
     * preference is off, so this returns true and every track method returns early without calling
     * the provider.
     */
    private fun isNotAllowedToSendAnalytics(): Boolean {
        return TWXReaderSettings.isReviewerMode || !TWXPermissions.isAdIdPermissionSet(context) || !TWXPreferences.sendAnalyticsData(
            context
        )
    }


    // region Private

    private fun startTimer() {
        TWXLogger.info("[TwixlAnalytics] Start Timer")
        // A Timer left from an earlier start is cancelled, so only one dispatches.
        mAnalyticsTimer?.cancel()
        mAnalyticsTimer = Timer()
        // The task runs on the Timer's own background thread and only asks the provider to
        // dispatch; it tracks no events itself.
        mAnalyticsTimerTask = object : TimerTask() {
            override fun run() {
                analyticsProvider?.dispatch()
            }
        }
        // The first run comes after maxAnalyticsTimeMs and then repeats at that interval, so with
        // the debug value of 30000 it fires at 30 s, 60 s, 90 s and so on.
        mAnalyticsTimer!!.schedule(mAnalyticsTimerTask, maxAnalyticsTimeMs, maxAnalyticsTimeMs)
        // Dispatches once right away, so pending events don't wait a full period after collection
        // is turned on.
        analyticsProvider?.dispatch()
    }

    /**
     * Dispatches once before cancelling, so queued events still go out when collection is turned
     * off; the timer fields keep their cancelled objects until startTimer replaces them.
     */
    private fun stopTimer() {
        TWXLogger.info("[TwixlAnalytics] Stop Timer")
        analyticsProvider?.dispatch()

        mAnalyticsTimerTask?.cancel()
        mAnalyticsTimer?.cancel()
    }

    // endregion

    // region Public interface
    companion object {
        /**
         * The single shared instance; getInstance creates it the first time it is called.
         */
        private var instance: TWXNewAnalyticsService? = null

        /**
         * Encodes the string as UTF-8 and gzips it in memory; empty input returns null rather than
         * an empty gzip stream.
         */
        fun compressStringToGzip(stringToCompress: String): ByteArray? {
            if (stringToCompress.isEmpty()) {
                return null
            }
            return try {
                val srcBytes = stringToCompress.toByteArray(Charset.forName("UTF-8"))
                ByteArrayOutputStream().use { outStream ->
                    GZIPOutputStream(outStream).use { gzip ->
                        gzip.write(srcBytes)
                        // finish writes the remaining compressed data and the gzip trailer into
                        // outStream before its bytes are read; without it the returned array would
                        // be cut short.
                        gzip.finish()
                        // This array is the value of both use blocks and so the function's result;
                        // the streams are closed afterwards.
                        outStream.toByteArray()
                    }
                }
            } catch (e: IOException) {
                // basically it's a ByteArrayOutputStream, so won't happen
                throw UncheckedIOException("Error while compression!", e)
            }
        }


        /**
         * Builds the instance from the first caller's context; later calls reuse that instance and
         * only pass their context on to the provider.
         */
        fun getInstance(context: Context): TWXNewAnalyticsService? {
            if (instance == null) {
                instance =
                    TWXNewAnalyticsService(
                        context
                    )
            }
            // Runs on every call, so the provider always gets the context of the latest caller; it
            // does nothing before a provider is attached.
            instance?.analyticsProvider?.setContext(context)

            return instance
        }
    }


    /**
     * Replaces any earlier provider and sets the dispatch interval; a timer that is already
     * running keeps its old interval until startTimer runs again.
     */
    fun addAnalyticsProvider(provider: TWXNewAnalyticsProvider) {
        analyticsProvider = provider
        provider.setContext(context)
        maxAnalyticsTimeMs = if (TWXDebugKit.isDebugMode) {
            30 * 1000
        } else {
            120 * 1000
        }
    }

    /**
     * Calling this with true again cancels and rebuilds the timer and dispatches right away;
     * calling it with false dispatches and then cancels the timer.
     */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        if (enabled) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    /**
     * Only records the id; the track methods decide whether a later event counts as coming from
     * search.
     */
    fun setSearchSource(itemId: String) {
        searchItemId = itemId
    }

    /**
     * Saves the context for a later trackSocialShare call, which takes only the share medium.
     */
    fun setSocialShareEventAttributes(
        project: TWXProject,
        collection: TWXCollection,
        contentItem: TWXContentItem
    ) {
        shareSocialEventCollection =
            collection
        shareSocialEventContentItem =
            contentItem
        shareSocialEventProject =
            project
    }

    /**
     * The start time is recorded at once, but the provider call runs in a new IO coroutine, so a
     * quick start and stop can reach the provider in either order.
     */
    fun startSessionForProject(project: TWXProject) {
        if (isNotAllowedToSendAnalytics()) return

        TWXLogger.info("[TwixlAnalytics] Start Session For project")
        currentSessionStartDate = Date()

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.sessionStart(project)
        }
    }

    fun stopSessionForProject(project: TWXProject) {
        if (isNotAllowedToSendAnalytics()) return

        TWXLogger.info("[TwixlAnalytics] Stop Session For project")
        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.sessionEnd(project)
        }
    }

    /**
     * Also resets the session start time and logs the same message as startSessionForProject
     * before reporting the install stage.
     */
    fun trackAppInstall(project: TWXProject, stage: String) {
        if (isNotAllowedToSendAnalytics()) return

        TWXLogger.info("[TwixlAnalytics] Start Session For project")
        currentSessionStartDate = Date()
        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.appInstall(
                project,
                stage
            )
        }
    }


    /**
     * Logs a Firebase screen_view at once on the calling thread, even when no provider is
     * attached, and then reports the view to the provider in the background.
     */
    fun trackCollectionIdView(
        collection: TWXCollection?,
        project: TWXProject?,
        viewMode: String,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || project == null) return
        var params = Bundle()
        var name: String? = ""
        // A title is used only when it is non-null and non-empty; for example, a title of "" and a
        // name of "news" give a screen name of "news".
        if (collection.title != null && collection.title?.length!! > 0) {
            name = collection.title!!
        } else {
            name = collection.name
        }
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "collection")
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

        CoroutineScope(Dispatchers.IO).launch {
            TWXLogger.info(
                "[TwixlAnalytics] Track Collection Id: " + collection.id + " project: " + project.id + " movie: " + viewMode
            )

            analyticsProvider?.viewCollection(
                project,
                collection,
                viewMode
            )
        }
    }

    /**
     * Like trackCollectionIdView, this sends the Firebase screen_view first and then works out the
     * source inside the coroutine.
     */
    fun trackContentItemIdView(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        source: String,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return
        var params = Bundle()
        var name: String? = ""
        if (contentItem.title != null && contentItem.title?.length!! > 0) {
            name = contentItem.title!!
        } else {
            name = contentItem.name
        }
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "content-item")
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

        CoroutineScope(Dispatchers.IO).launch {
            TWXLogger.info(
                "[TwixlAnalytics] Track Content Item Id: " + " project: " + project.id + " collection id" + collection.id + " content item:" + contentItem.id + " page: " + page
            )
            var currentSource = source
            // Example: after setSearchSource("42"), viewing item 42 with an empty source reports
            // "search" and keeps the id, but the same item with source "menu" reports "menu" and
            // clears the id.
            if (searchItemId == contentItem.id && currentSource.isEmpty()) {
                currentSource = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.viewContentItem(
                project,
                collection,
                contentItem,
                page,
                currentSource
            )
        }
    }

    fun trackEntitlementLogin(project: TWXProject) {
        if (isNotAllowedToSendAnalytics()) return

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.entitlementLogin(project)
        }
    }

    fun trackEntitlementLogout(project: TWXProject) {
        if (isNotAllowedToSendAnalytics()) return

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.entitlementLogout(project)
        }
    }

    fun trackNotificationOpen(project: TWXProject, notificationId: String) {
        if (isNotAllowedToSendAnalytics()) return

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.notificationOpen(project, notificationId)
        }
    }

    /**
     * Like the view methods below, this reports a view mode of "search" when the item's id matches
     * searchItemId, and "" otherwise, clearing the id in that case.
     */
    fun trackPageLink(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        pageLink: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.viewPageLink(
                project,
                collection,
                contentItem,
                page,
                pageLink,
                viewMode
            )
        }
    }

    /**
     * Has no search-mode check and passes contentItem to the provider unchanged, even when it is
     * null.
     */
    fun trackPurchaseItem(
        project: TWXProject,
        collection: TWXCollection,
        contentItem: TWXContentItem?
    ) {
        if (isNotAllowedToSendAnalytics()) return

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.purchaseItem(project, collection, contentItem)
        }
    }

    /**
     * When contentItem is null, the null id never equals searchItemId, which is a non-null String,
     * so the view mode is "" and the stored search id is cleared.
     */
    fun trackPurchaseRestore(project: TWXProject, contentItem: TWXContentItem?) {
        if (isNotAllowedToSendAnalytics()) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem?.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.purchaseRestore(
                project,
                viewMode
            )
        }
    }

    /**
     * Passes the subscription duration string through unchanged and has no search-mode check.
     */
    fun trackPurchaseSubscription(
        project: TWXProject,
        collection: TWXCollection,
        contentItem: TWXContentItem?,
        productIdSubscriptionDuration: String
    ) {
        if (isNotAllowedToSendAnalytics()) return

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.purchaseSubscription(
                project,
                collection,
                contentItem,
                productIdSubscriptionDuration
            )
        }
    }

    /**
     * Returns without tracking when the collection or item is null; otherwise the view mode is
     * chosen as in trackPageLink.
     */
    fun trackScrollableContent(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        analyticName: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.viewScrollableContent(
                project,
                collection,
                contentItem,
                page,
                analyticName,
                viewMode
            )
        }
    }

    /**
     * The query is passed to the provider as it is; it does not change searchItemId.
     */
    fun trackSearch(project: TWXProject, searchQuery: String) {
        if (isNotAllowedToSendAnalytics()) return

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.search(project, searchQuery)
        }
    }

    /**
     * Does nothing until setSocialShareEventAttributes has run; the fields are read again when the
     * coroutine runs, so a call made in between changes what gets reported.
     */
    fun trackSocialShare(shareMedium: String) {
        if (isNotAllowedToSendAnalytics()) return
        if (shareSocialEventProject == null || shareSocialEventCollection == null || shareSocialEventContentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.socialShare(
                shareSocialEventProject!!,
                shareSocialEventCollection!!,
                shareSocialEventContentItem!!,
                shareMedium
            )
        }
    }

    /**
     * Uses the same null checks and search-mode choice as trackScrollableContent and passes
     * analyticName through.
     */
    fun trackViewButton(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        analyticName: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.viewButton(
                project,
                collection,
                contentItem,
                page,
                analyticName,
                viewMode
            )
        }
    }

    /**
     * Works like trackViewButton, but reports an image sequence view.
     */
    fun trackViewImageSequence(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        analyticName: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.viewImageSequence(
                project,
                collection,
                contentItem,
                page,
                analyticName,
                viewMode
            )
        }
    }

    /**
     * Works like trackViewButton, but reports a movie view.
     */
    fun trackViewMovie(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        analyticName: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.viewMovie(
                project,
                collection,
                contentItem,
                page,
                analyticName,
                viewMode
            )
        }
    }

    /**
     * The content item is used only for the search match; the provider receives just the project,
     * the collection and the view mode.
     */
    fun trackViewPaywall(project: TWXProject, collection: TWXCollection?, contentItem: TWXContentItem?) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }
            analyticsProvider?.viewPaywall(project, collection, viewMode)
        }
    }

    /**
     * Has no collection or item checks; only the gate can stop it.
     */
    fun trackViewSettings(project: TWXProject) {
        if (isNotAllowedToSendAnalytics()) return

        CoroutineScope(Dispatchers.IO).launch {
            analyticsProvider?.viewSettings(project)
        }
    }

    /**
     * Works like trackViewButton, but reports a slideshow slide view.
     */
    fun trackViewSlideshowSlide(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        analyticName: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }
            analyticsProvider?.viewSlideshowSlide(
                project,
                collection,
                contentItem,
                page,
                analyticName,
                viewMode
            )
        }
    }

    /**
     * Works like trackViewButton, but reports a sound view.
     */
    fun trackViewSound(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        analyticName: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.viewSound(
                project,
                collection,
                contentItem,
                page,
                analyticName,
                viewMode
            )
        }
    }

    /**
     * Reports the webLink string with the view mode worked out as in trackPageLink.
     */
    fun trackWebLink(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        webLink: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }

            analyticsProvider?.viewWebLink(
                project,
                collection,
                contentItem,
                page,
                webLink,
                viewMode
            )
        }
    }

    /**
     * Works like trackViewButton, but calls the provider's viewOverlayButton.
     */
    fun trackWebOverlayButton(
        project: TWXProject,
        collection: TWXCollection?,
        contentItem: TWXContentItem?,
        page: Int,
        analyticName: String
    ) {
        if (isNotAllowedToSendAnalytics()) return
        if (collection == null || contentItem == null) return

        CoroutineScope(Dispatchers.IO).launch {
            var viewMode = ""
            if (searchItemId == contentItem.id) {
                viewMode = "search"
            } else {
                searchItemId = ""
            }
            analyticsProvider?.viewOverlayButton(
                project,
                collection,
                contentItem,
                page,
                analyticName,
                viewMode
            )
        }
    }
    // endregion
}
