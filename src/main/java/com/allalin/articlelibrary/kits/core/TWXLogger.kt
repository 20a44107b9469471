package com.allalin.articlelibrary.kits.core

import android.util.Log

/** The app's log: every line goes to the system log under one tag. */
object TWXLogger {
    private const val TAG = "TWXReader"
    private const val PAYWALL_TAG = "TWXPaywall"

    fun debug(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    /** The extra values follow the message, each after a space. */
    fun error(message: String?, vararg values: Any?) {
        Log.e(TAG, (listOf(message) + values).joinToString(" "))
    }

    fun error(message: String?, e: Throwable?) {
        Log.e(TAG, message, e)
    }

    fun error(e: Throwable?) {
        Log.e(TAG, e?.message, e)
    }

    /** A store or paywall step that failed, with the store's response code. */
    fun paywallLog(message: String?, responseCode: Int) {
        Log.w(PAYWALL_TAG, "$message (response code $responseCode)")
    }

    /** Writes out what the streams behind the log still hold, e.g. before the process ends. */
    fun flush() {
        System.out.flush()
        System.err.flush()
    }
}
