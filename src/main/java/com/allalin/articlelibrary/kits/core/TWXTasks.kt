package com.allalin.articlelibrary.kits.core

import android.content.Context
import com.allalin.articlelibrary.data.callbacks.TWXCallback
import com.allalin.articlelibrary.util.analytics.TWXAnalyticsService
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService

/** Work that runs when the app shuts down: the analytics services hand on what they queued. */
object TWXTasks {
    fun performShutdownTasks(context: Context, callback: TWXCallback?) {
        TWXLogger.info("Shutdown of " + context.packageName)
        TWXAnalyticsService.getInstance(context)?.setAnalyticsCollectionEnabled(false)
        TWXNewAnalyticsService.getInstance(context)?.setAnalyticsCollectionEnabled(false)
        TWXLogger.flush()
        callback?.callback()
    }
}
