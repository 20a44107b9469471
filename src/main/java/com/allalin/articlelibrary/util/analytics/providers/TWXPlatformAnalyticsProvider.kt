/*
 * Queues analytics events as JSON objects and posts them to the platform in batches. Each tracking
 * method builds its event through track. track stamps the event with its name, the current session
 * id, the time in milliseconds and the ids of its project, collection and item, then adds it to a
 * concurrent queue. dispatch drains the queue on one background thread and wraps the events in
 * TWXRetrofitBase's base values. If the post fails, it puts them back for the next dispatch.
 * sessionStart begins a new session id, which every later event carries.
 */
package com.allalin.articlelibrary.util.analytics.providers

import android.content.Context
import com.allalin.articlelibrary.data.purchase.DeferredTask
import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.util.categories.TWXUUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends TWXNewAnalyticsService's events (and those TWXReaderAnalyticsProvider queues here) to the
 * platform's analytics endpoint. Each event is
 * queued as JSON with its project, collection, content item and session; dispatch posts the queue
 * in one body (AnalyticsCalls compresses it) and queues again what could not be sent.
 */
class TWXPlatformAnalyticsProvider : TWXNewAnalyticsProvider {
    /**
     * Set by setContext. Until then dispatch returns without sending, and events only pile up in
     * the queue.
     */
    private var context: Context? = null
    /**
     * A concurrent queue: tracking methods add to it from the caller's thread while dispatch
     * drains it on the sender thread.
     */
    private val queue = ConcurrentLinkedQueue<JSONObject>()
    /**
     * A single thread, so dispatches run one after another and never drain the queue at the same
     * time.
     */
    private val sender = Executors.newSingleThreadExecutor()
    /**
     * A random id from the start, so events tracked before any sessionStart still carry a session.
     */
    private var sessionId = TWXUUID.toUUIDString()

    override fun setContext(context: Context) {
        this.context = context
    }

    override fun dispatch() {
        val context = context ?: return
        sender.execute {
            // Polls until the queue is empty; an event tracked while this runs lands in this batch
            // or the next one.
            val sent = generateSequence { queue.poll() }.toList()
            // An empty queue posts nothing.
            if (sent.isEmpty()) return@execute
            // The body is the base values with one more key, "events", whose array holds the
            // drained events in queue order.
            val body = JSONObject(TWXRetrofitBase.getBaseValues(context)).put("events", JSONArray(sent))
            // The task runs right here on the sender thread. On failure, the whole batch goes back
            // to the end of the queue, behind any events tracked since, so the sent order can
            // differ from the tracked order.
            DeferredTask(EVENTS_PATH, context, body, object : TWXRetroCallback<Any>() {
                override fun onFailure(t: Throwable?) {
                    queue.addAll(sent)
                }
            }).run()
        }
    }

    /** Queues the event with its project, collection, content item, page and the current session. */
    internal fun track(event: String, project: TWXProject, collection: TWXCollection?, contentItem: TWXContentItem?,
                       page: Int?, vararg values: Pair<String, String>) {
        // With org.json, putting a null value removes the key, so an event without a collection,
        // item or page simply leaves those keys out.
        val json = JSONObject().put("event", event).put("session_id", sessionId)
            .put("timestamp", System.currentTimeMillis()).put("project_id", project.id)
            .put("collection_id", collection?.id).put("content_item_id", contentItem?.id).put("page", page)
        // Extra pairs come after the common fields, so an extra key that repeats one of them, such
        // as "page", replaces its value.
        values.forEach { (key, value) -> json.put(key, value) }
        queue.add(json)
    }

    /**
     * Every element event has the same shape: one named value, such as the analytic name or a
     * link, plus "view_mode", both as extra keys.
     */
    private fun element(event: String, project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem,
                        page: Int, key: String, value: String, viewMode: String) =
        track(event, project, collection, contentItem, page, key to value, "view_mode" to viewMode)

    /**
     * The new id is made before the start event, so the start event and every event after it share
     * the new session.
     */
    override fun sessionStart(project: TWXProject) {
        sessionId = TWXUUID.toUUIDString()
        track("session_start", project, null, null, null)
    }

    /**
     * The id is not reset here, so events after the end keep the ended session's id until the next
     * sessionStart.
     */
    override fun sessionEnd(project: TWXProject) = track("session_end", project, null, null, null)

    override fun appInstall(project: TWXProject, stage: String) = track("app_install", project, null, null, null, "stage" to stage)

    override fun viewCollection(project: TWXProject, collection: TWXCollection, viewMode: String) =
        track("view_collection", project, collection, null, null, "view_mode" to viewMode)

    /**
     * Item views send "source" where the element events send "view_mode".
     */
    override fun viewContentItem(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, source: String) =
        track("view_content_item", project, collection, contentItem, page, "source" to source)

    override fun entitlementLogin(project: TWXProject) = track("entitlement_login", project, null, null, null)

    override fun entitlementLogout(project: TWXProject) = track("entitlement_logout", project, null, null, null)

    override fun notificationOpen(project: TWXProject, notificationId: String) =
        track("notification_open", project, null, null, null, "notification_id" to notificationId)

    override fun viewPageLink(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, pageLink: String, viewMode: String) =
        element("view_page_link", project, collection, contentItem, page, "page_link", pageLink, viewMode)

    override fun purchaseItem(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem?) =
        track("purchase_item", project, collection, contentItem, null)

    override fun purchaseRestore(project: TWXProject, viewMode: String) =
        track("purchase_restore", project, null, null, null, "view_mode" to viewMode)

    /**
     * The combined product and duration string goes out under the key "product_id".
     */
    override fun purchaseSubscription(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem?, productIdSubscriptionDuration: String) =
        track("purchase_subscription", project, collection, contentItem, null, "product_id" to productIdSubscriptionDuration)

    override fun viewScrollableContent(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String) =
        element("view_scrollable_content", project, collection, contentItem, page, "analytic_name", analyticName, viewMode)

    override fun search(project: TWXProject, searchQuery: String) = track("search", project, null, null, null, "query" to searchQuery)

    override fun socialShare(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, shareMedium: String) =
        track("social_share", project, collection, contentItem, null, "share_medium" to shareMedium)

    override fun viewButton(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String) =
        element("view_button", project, collection, contentItem, page, "analytic_name", analyticName, viewMode)

    override fun viewImageSequence(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String) =
        element("view_image_sequence", project, collection, contentItem, page, "analytic_name", analyticName, viewMode)

    override fun viewMovie(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String) =
        element("view_movie", project, collection, contentItem, page, "analytic_name", analyticName, viewMode)

    override fun viewPaywall(project: TWXProject, collection: TWXCollection, viewMode: String) =
        track("view_paywall", project, collection, null, null, "view_mode" to viewMode)

    override fun viewSettings(project: TWXProject) = track("view_settings", project, null, null, null)

    override fun viewSlideshowSlide(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String) =
        element("view_slideshow_slide", project, collection, contentItem, page, "analytic_name", analyticName, viewMode)

    override fun viewSound(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String) =
        element("view_sound", project, collection, contentItem, page, "analytic_name", analyticName, viewMode)

    override fun viewWebLink(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, webLink: String, viewMode: String) =
        element("view_web_link", project, collection, contentItem, page, "web_link", webLink, viewMode)

    override fun viewOverlayButton(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String) =
        element("view_overlay_button", project, collection, contentItem, page, "analytic_name", analyticName, viewMode)

    companion object {
        /** The path under the analytics endpoint that takes the events. */
        const val EVENTS_PATH = "events"
    }
}
