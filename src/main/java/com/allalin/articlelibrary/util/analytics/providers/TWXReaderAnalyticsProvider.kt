/*
 * Maps each analytics callback to a Firebase Analytics event, built by log into a Bundle that
 * always carries the project id, and to a platform.track call for the same action. A session is
 * split across two calls: startSessionForProject only remembers the project, and
 * stopSessionForProject reads it back to send the duration, so a stop with no project stored sends
 * nothing. Every Firebase event needs context to be assigned first, because log asserts it is
 * non-null. dispatch is passed straight to the platform provider.
 */
package com.allalin.articlelibrary.util.analytics.providers

import android.content.Context
import android.os.Bundle
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date

/**
 * Reports TWXAnalyticsService's sign-ins, sessions and views to Firebase Analytics, which sends
 * its events itself, and to the platform through the platform provider's queue.
 */
class TWXReaderAnalyticsProvider(private val platform: TWXPlatformAnalyticsProvider) : TWXAnalyticsProvider {
    override var context: Context? = null
    /**
     * Set by startSessionForProject and never cleared here, so each later stop reports against the
     * same project until a new start replaces it.
     */
    private var sessionProject: TWXProject? = null

    override fun dispatch() = platform.dispatch()

    private fun log(event: String, projectId: String, vararg values: Pair<String, Any>) {
        val params = Bundle()
        params.putString("project_id", projectId)
        // Long values keep their type in the Bundle and everything else is stored as text; for
        // example "duration_ms" to 1500L goes in as a long, while "view_mode" to "grid" goes in as
        // a string.
        values.forEach { (key, value) -> if (value is Long) params.putLong(key, value) else params.putString(key, value.toString()) }
        // context!! throws if context was never assigned, so the owner must set it before any
        // tracking call reaches log.
        FirebaseAnalytics.getInstance(context!!).logEvent(event, params)
    }

    override fun signinWithEntitlementToken(entitlementToken: String, project: TWXProject) {
        log(FirebaseAnalytics.Event.LOGIN, project.id, FirebaseAnalytics.Param.METHOD to "entitlement_token")
        platform.track("signin", project, null, null, null)
    }

    override fun signoutFromProject(project: TWXProject) {
        log("logout", project.id)
        platform.track("signout", project, null, null, null)
    }

    override fun startSessionForProject(sessionStartDate: Date?, project: TWXProject?) {
        sessionProject = project
    }

    override fun stopSessionForProject(sessionStartDate: Date?, sessionEndDate: Date) {
        val project = sessionProject ?: return
        // A null start date is replaced by the end date, giving a duration of 0; a start at 10000
        // ms and an end at 13500 ms gives 3500.
        val duration = sessionEndDate.time - (sessionStartDate ?: sessionEndDate).time
        log("project_session", project.id, "duration_ms" to duration)
        // The platform gets the same duration, but as a string.
        platform.track("project_session", project, null, null, null, "duration_ms" to duration.toString())
    }

    override fun trackCollectionIdView(collection: TWXCollection, project: TWXProject, viewMode: String) {
        log(FirebaseAnalytics.Event.SELECT_CONTENT, project.id, FirebaseAnalytics.Param.CONTENT_TYPE to "collection",
            FirebaseAnalytics.Param.ITEM_ID to collection.id, "view_mode" to viewMode)
        platform.track("collection_view", project, collection, null, null, "view_mode" to viewMode)
    }

    override fun trackContentItemIdView(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int) {
        log(FirebaseAnalytics.Event.SELECT_CONTENT, project.id, FirebaseAnalytics.Param.CONTENT_TYPE to "content-item",
            FirebaseAnalytics.Param.ITEM_ID to contentItem.id, "page" to page.toLong())
        platform.track("content_item_view", project, collection, contentItem, page)
    }
}
