package com.allalin.articlelibrary.kits

import android.content.Context
import android.net.ConnectivityManager
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

object TWXHttpKit {
    private const val CACHE_SIZE = 20L * 1024 * 1024
    private var cache: Cache? = null

    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isReachable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * A client builder for the platform and content calls. With useCache the answers are kept in
     * one cache in the app's cache folder, so a conditional request can be answered "not
     * modified"; followRedirects follows the servers' redirects.
     */
    @Synchronized
    fun getOkHttpClient(context: Context, useCache: Boolean, followRedirects: Boolean): OkHttpClient.Builder {
        val client = OkHttpClient.Builder()
        client.connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .followRedirects(followRedirects)
        if (useCache) {
            if (cache == null) {
                cache = Cache(File(context.cacheDir, "http"), CACHE_SIZE)
            }
            client.cache(cache)
        }
        return client
    }
}
