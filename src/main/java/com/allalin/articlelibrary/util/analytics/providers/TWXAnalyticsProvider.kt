/*
 * Contract for the analytics receivers that TWXAnalyticsService drives: each gets a context, hears
 * sign-ins, sign-outs, sessions and views, and sends what it has gathered when dispatch is called.
 */
package com.allalin.articlelibrary.util.analytics.providers

import android.content.Context
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import java.util.Date

/**
 * A receiver of TWXAnalyticsService's sessions and views; dispatch sends what it queued.
 */
interface TWXAnalyticsProvider {
    var context: Context?

    fun dispatch()

    fun signinWithEntitlementToken(entitlementToken: String, project: TWXProject)

    fun signoutFromProject(project: TWXProject)

    fun startSessionForProject(sessionStartDate: Date?, project: TWXProject?)

    /**
     * A session is stopped with a known end date, while its start date may be null.
     */
    fun stopSessionForProject(sessionStartDate: Date?, sessionEndDate: Date)

    fun trackCollectionIdView(collection: TWXCollection, project: TWXProject, viewMode: String)

    fun trackContentItemIdView(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int)
}
