/*
 * Contract for receivers of the newer analytics service, with one method per kind of event:
 * sessions, installs, collection and item views, sign-in and sign-out, notifications, purchases,
 * searches, shares and taps on interactive elements in an article's pages. Content-item events
 * carry the page number. Element events also carry the element's analytic name or link.
 */
package com.allalin.articlelibrary.util.analytics.providers

import android.content.Context
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject

/**
 * A receiver of TWXNewAnalyticsService's events; dispatch sends what it queued. The last
 * argument of the element views is the view mode ("search" when the item was opened from a
 * search).
 */
interface TWXNewAnalyticsProvider {
    /**
     * The context a receiver needs to send its events; TWXPlatformAnalyticsProvider sends nothing
     * until it has been given one.
     */
    fun setContext(context: Context)

    fun dispatch()

    fun sessionStart(project: TWXProject)

    fun sessionEnd(project: TWXProject)

    fun appInstall(project: TWXProject, stage: String)

    fun viewCollection(project: TWXProject, collection: TWXCollection, viewMode: String)

    /**
     * The source says where the item was opened from; it takes the place of the view mode that the
     * other view events carry.
     */
    fun viewContentItem(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, source: String)

    fun entitlementLogin(project: TWXProject)

    fun entitlementLogout(project: TWXProject)

    fun notificationOpen(project: TWXProject, notificationId: String)

    fun viewPageLink(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, pageLink: String, viewMode: String)

    /**
     * The content item may be null for a purchase.
     */
    fun purchaseItem(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem?)

    fun purchaseRestore(project: TWXProject, viewMode: String)

    /**
     * The product id and the subscription duration come together as one string.
     */
    fun purchaseSubscription(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem?, productIdSubscriptionDuration: String)

    fun viewScrollableContent(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String)

    fun search(project: TWXProject, searchQuery: String)

    fun socialShare(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, shareMedium: String)

    fun viewButton(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String)

    fun viewImageSequence(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String)

    fun viewMovie(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String)

    /**
     * A paywall view belongs to a collection and carries no content item or page.
     */
    fun viewPaywall(project: TWXProject, collection: TWXCollection, viewMode: String)

    fun viewSettings(project: TWXProject)

    fun viewSlideshowSlide(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String)

    fun viewSound(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String)

    fun viewWebLink(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, webLink: String, viewMode: String)

    fun viewOverlayButton(project: TWXProject, collection: TWXCollection, contentItem: TWXContentItem, page: Int, analyticName: String, viewMode: String)
}
