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

    fun twixlVersionAsInt(): Int = TWIXL_VERSION.replace(".", "").toInt()
}
