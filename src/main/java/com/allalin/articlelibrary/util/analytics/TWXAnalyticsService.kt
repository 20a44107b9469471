/*
 * Collects analytics providers behind one shared, lazily created object and forwards sign-in,
 * sign-out, session and view events to each of them in coroutines on the IO dispatcher. Each event
 * is sent only when reviewer mode is off, the ad-id permission is set and the user's analytics
 * preference allows it. A repeating Timer, switched on or off through
 * setAnalyticsCollectionEnabled, calls dispatch on every provider. The session start date lives in
 * one field: a start records it, and a stop takes and clears it, then hands both start and end
 * dates to the providers.
 */
package com.allalin.articlelibrary.util.analytics

import android.content.Context
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.userSettings.TWXPreferences
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.allalin.articlelibrary.kits.core.TWXLogger
import com.allalin.articlelibrary.util.analytics.providers.TWXAnalyticsProvider
import com.allalin.articlelibrary.util.permissions.TWXPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * The constructor is private, so the object is reached only through getInstance in the companion.
 */
class TWXAnalyticsService {
    private val context: Context
    /**
     * Providers are called in the order they were added. The list is read from the timer thread
     * and from IO coroutines.
     */
    private val analyticsProviders: ArrayList<TWXAnalyticsProvider> = ArrayList<TWXAnalyticsProvider>()

    /**
     * Null means no session is open; it is set by startSessionForProject and cleared by
     * stopSessionForProject.
     */
    private var currentSessionStartDate: Date? = null

    private var mAnalyticsTimer: Timer? = null
    private var mAnalyticsTimerTask: TimerTask? = null

    /**
     * Used as both the first delay and the period, so with a start at 0 s, dispatch runs at about
     * 30 s, 60 s, 90 s and so on.
     */
    private val maxAnalyticsTimeMs : Long = 30000

    private constructor(context: Context) {
        this.context = context
    }

    /**
     * True when any one of the three conditions holds. Each event method checks it first and
     * returns before logging or launching anything.
     */
    private val isNotAllowedToSendAnalytics: Boolean
        get() {
            return TWXReaderSettings.isReviewerMode ||
            !TWXPermissions.isAdIdPermissionSet(context) ||
                    !TWXPreferences.sendAnalyticsData(context)
        }

    private fun startTimer() {
        TWXLogger.info("[TwixlAnalytics] Start Timer")
        // A Timer left from an earlier start is cancelled, so only one dispatches.
        mAnalyticsTimer?.cancel()
        mAnalyticsTimer = Timer()
        mAnalyticsTimerTask = object : TimerTask() {
            override fun run() {
                for (analyticsProvider in analyticsProviders) {
                    analyticsProvider.dispatch()
                }
            }
        }

        // This overload of Timer.schedule uses fixed delay, so each run is timed from when the
        // previous one actually ran.
        mAnalyticsTimer!!.schedule(
            mAnalyticsTimerTask,
            maxAnalyticsTimeMs,
            maxAnalyticsTimeMs
        ) //postpone first until timerTask goes

    }

    /**
     * A cancelled Timer cannot take new tasks, which is why startTimer always builds a new one.
     */
    private fun stopTimer() {
        TWXLogger.info("[TwixlAnalytics] Stop Timer")
        mAnalyticsTimerTask?.cancel()
        mAnalyticsTimer?.cancel()
    }

    fun addAnalyticsProvider(provider: TWXAnalyticsProvider) {
        analyticsProviders.add(provider)
        // The provider gets the context here, and getInstance sets it again on each later call.
        provider.context = context
    }

    fun setAnalyticsCollectionEnabled(isCollectionEnabled: Boolean) {
        if (isCollectionEnabled) this.startTimer() else this.stopTimer()
    }

    /**
     * Inside one coroutine, providers are signed in first, and then the old session is stopped and
     * a new one is started for this project.
     */
    fun signinWithEntitlementToken(entitlementToken: String, project: TWXProject) {
        if (isNotAllowedToSendAnalytics) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            TWXLogger.info("[TwixlAnalytics] User Signin project: ${project.id}")
            for (analyticsProvider in instance!!.analyticsProviders) {
                analyticsProvider.signinWithEntitlementToken(entitlementToken, project)
            }
            // The stop claims and clears the old start date before the start writes a new one, so
            // the two sessions do not share a date.
            stopSessionForProject()
            startSessionForProject(project)
        }
    }

    fun signoutFromProject(project: TWXProject) {
        if (isNotAllowedToSendAnalytics) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
           TWXLogger.info("[TwixlAnalytics] User Signout: $project")
           for (analyticsProvider in analyticsProviders) {
               analyticsProvider.signoutFromProject(project)
           }
       }
    }

    fun startSessionForProject(project: TWXProject?) {
        if (isNotAllowedToSendAnalytics) {
            return
        }
        TWXLogger.info("[TwixlAnalytics] Start Session For project")
        // The date is recorded on the caller's thread. The coroutine reads the field when it runs.
        currentSessionStartDate = Date()
        CoroutineScope(Dispatchers.IO).launch {
              for (analyticsProvider in analyticsProviders) {
                  analyticsProvider.startSessionForProject(currentSessionStartDate, project)
              }
        }
    }

    fun stopSessionForProject() {
        if (isNotAllowedToSendAnalytics) {
            return
        }
        TWXLogger.info("[TwixlAnalytics] Stop Session For project")
        // The start date is taken and cleared on the caller's thread, so a second stop sends
        // nothing and a start that follows at once keeps its own date.
        val sessionStartDate = currentSessionStartDate
        currentSessionStartDate = null

        CoroutineScope(Dispatchers.IO).launch {
            val sessionEndDate = Date()
            // A null start date or one in the same millisecond as now counts as no session, so
            // nothing is reported.
            if (sessionStartDate == null || sessionStartDate.time == sessionEndDate.time) {
                TWXLogger.info("[TwixlAnalytics] No session start date")
            } else {
                for (analyticsProvider in analyticsProviders) {
                    analyticsProvider.stopSessionForProject(sessionStartDate, sessionEndDate)
                }
            }
        }
    }

    /**
     * A null collection or project drops the event without logging. viewMode is passed through
     * unchanged.
     */
    fun trackCollectionIdView(collection: TWXCollection?, project: TWXProject?, viewMode: String) {
        if (isNotAllowedToSendAnalytics) {
            return
        }
        if (collection == null || project == null) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            TWXLogger.info("[TwixlAnalytics] Track Collection Id: ${collection.id} project: ${project.id} movie: $viewMode")
            for (analyticsProvider in analyticsProviders) {
                analyticsProvider.trackCollectionIdView(collection, project, viewMode)
            }
        }
    }

    fun trackContentItemIdView(
            project: TWXProject,
            collection: TWXCollection?,
            contentItem: TWXContentItem?,
            page: Int
    ) {
        if (isNotAllowedToSendAnalytics) {
            return
        }
        // Only collection and contentItem can be null here; project is non-null by its type.
        if (collection == null || contentItem == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            TWXLogger.info("[TwixlAnalytics] Track Content Item Id:  project: ${project.id} collection id" + collection.id + " content item:" + contentItem.id + " page: " + page)
            for (analyticsProvider in analyticsProviders) {
                analyticsProvider.trackContentItemIdView(
                    project,
                    collection,
                    contentItem,
                    page
                )
            }
        }
    }

    companion object {
        private var instance: TWXAnalyticsService? = null

        /**
         * The first call creates the service with its context, and later calls return that same
         * object. Each call also gives every registered provider the newest context.
         */
        fun getInstance(context: Context): TWXAnalyticsService? {
            if (instance == null) {
                instance = TWXAnalyticsService(context)
            }
            for (analyticsProvider in instance!!.analyticsProviders) {
                analyticsProvider.context = context
            }
            return instance
        }
    }
}
