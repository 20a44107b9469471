package com.allalin.articlelibrary.data.userSettings

import android.content.Context
import android.content.SharedPreferences

/** The user's and the publication's choices, kept in the app's preferences. */
object TWXPreferences {
    private const val PREFERENCES = "TWXPreferences"
    const val KEY_SEND_ANALYTICS_DATA = "send_analytics_data"
    const val KEY_TWIXL_PREVIEW_PUBLICATION = "twixl_preview_publication"

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** On unless the user switched it off. */
    fun sendAnalyticsData(context: Context): Boolean =
        preferences(context).getBoolean(KEY_SEND_ANALYTICS_DATA, true)

    /** Whether this app previews a publication rather than publishing it. */
    fun isTwixlPreviewPublication(context: Context): Boolean =
        preferences(context).getBoolean(KEY_TWIXL_PREVIEW_PUBLICATION, false)
}
