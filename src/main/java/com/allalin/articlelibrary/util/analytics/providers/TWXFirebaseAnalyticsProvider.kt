package com.allalin.articlelibrary.util.analytics.providers

import android.content.Context
import android.os.Bundle
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date

/**
 * Logs TWXAnalyticsService's sign-ins, sessions and views to Firebase Analytics, which sends its
 * events itself, so dispatch has nothing to do.
 */
class TWXFirebaseAnalyticsProvider : TWXAnalyticsProvider {
    override var context: Context? = null
    private var sessionProjectId: String? = null

    override fun dispatch() {
    }

    private fun log(event: String, projectId: String?, vararg values: Pair<String, Any>) {
        val params = Bundle()
        params.putString("project_id", projectId)
        values.forEach { (key, value) -> if (value is Long) params.putLong(key, value) else params.putString(key, value.toString()) }
        FirebaseAnalytics.getInstance(context!!).logEvent(event, params)
    }

    override fun signinWithEntitlementToken(entitlementToken: String, project: TWXProject) =
        log(FirebaseAnalytics.Event.LOGIN, project.id, FirebaseAnalytics.Param.METHOD to "entitlement_token")

    override fun signoutFromProject(project: TWXProject) = log("logout", project.id)

    override fun startSessionForProject(sessionStartDate: Date?, project: TWXProject?) {
        sessionProjectId = project?.id
    }

    override fun stopSessionForProject(sessionStartDate: Date?, sessionEndDate: Date) =
        log("project_session", sessionProjectId, "duration_ms" to sessionEndDate.time - (sessionStartDate ?: sessionEndDate).time)

    override fun trackCollectionIdView(collection: TWXCollection, project: TWXProject, viewMode: String) =
        log(FirebaseAnalytics.Event.SELECT_CONTENT, project.id, FirebaseAnalytics.Param.CONTENT_TYPE to "collection",
            FirebaseAnalytics.Param.ITEM_ID to collection.id, "view_mode" to viewMode)

    override fun trackContentItemIdView(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int) =
        log(FirebaseAnalytics.Event.SELECT_CONTENT, project.id, FirebaseAnalytics.Param.CONTENT_TYPE to "content-item",
            FirebaseAnalytics.Param.ITEM_ID to contentItem.id, "page" to page.toLong())
}
