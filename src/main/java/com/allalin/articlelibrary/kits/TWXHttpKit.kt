package com.allalin.articlelibrary.kits

import android.content.Context
import android.net.ConnectivityManager

object TWXHttpKit {
    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isReachable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
