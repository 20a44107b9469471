package com.allalin.articlelibrary.data.userSettings

import android.content.Context
import com.allalin.articlelibrary.R

/** What identifies this app and this reader to the platform. */
object TWXReaderSettings {
    /** The reader library's version, sent to the platform as a number with its dots dropped. */
    private const val TWIXL_VERSION = "1.0"

    /** On while a reviewer browses the publication; it has its own database. */
    @Volatile
    var isReviewerMode: Boolean = false

    /** The app's identifier on the distribution platform, from the app's resources. */
    fun appIdentifier(context: Context): String = context.getString(R.string.app_identifier)

    fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The app's package as its manifest names it (the package aapt writes R into). */
    fun applicationId(): String = R::class.java.`package`!!.name

    /**
     * The base URLs of the distribution platform, the search platform and the analytics endpoint:
     * a preference of the same name when a run sets one, else the app's resources.
     */
    fun distributionPlatformUrl(context: Context): String =
        serverUrl(context, "distribution_platform_url", R.string.distribution_platform_url)

    fun searchPlatformUrl(context: Context): String =
        serverUrl(context, "search_platform_url", R.string.search_platform_url)

    fun analyticsUrl(context: Context): String =
        serverUrl(context, "analytics_url", R.string.analytics_url)

    private fun serverUrl(context: Context, key: String, resource: Int): String =
        TWXPreferences.preferences(context).getString(key, null) ?: context.getString(resource)

    fun twixlVersionAsInt(): Int = TWIXL_VERSION.replace(".", "").toInt()
}
