package com.allalin.articlelibrary.util.analytics.providers

import android.content.Context
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import java.util.Date

/** Where TWXAnalyticsService sends its sessions and views; dispatch sends what is queued. */
interface TWXAnalyticsProvider {
    var context: Context?

    fun dispatch()
    fun signinWithEntitlementToken(entitlementToken: String, project: TWXProject)
    fun signoutFromProject(project: TWXProject)
    fun startSessionForProject(startDate: Date?, project: TWXProject?)
    fun stopSessionForProject(startDate: Date?, endDate: Date)
    fun trackCollectionIdView(collection: TWXCollection, project: TWXProject, viewMode: String)
    fun trackContentItemIdView(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int)
}
