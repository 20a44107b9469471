/*
 * Sends one analytics event through OkHttp directly: the event's JSON is gzip-compressed, posted
 * to the configured analytics URL plus the path, and the outcome goes to the optional callback.
 */
package com.allalin.articlelibrary.data.retrofit.calls

import android.content.Context

import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.allalin.articlelibrary.kits.TWXHttpKit
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService

import org.json.JSONObject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object AnalyticsCalls : TWXRetrofitBase() {

    /**
     * Posts the event as gzip-compressed JSON to the analytics path, on the calling thread (callers
     * run it from a background task), and reports the answer to the callback.
     */
    @JvmStatic
    fun sendEvent(path: String, context: Context, body: JSONObject, callback: TWXRetroCallback<Any>?) {
        try {
            // The Content-Encoding header marks the body as gzip; if compressStringToGzip returns
            // null, the !! throws and the outer catch reports it as a failure.
            val request = getRequest(TWXReaderSettings.analyticsUrl(context) + path, mapOf("Content-Encoding" to "gzip"))
                .post(TWXNewAnalyticsService.compressStringToGzip(body.toString())!!.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            val response = TWXHttpKit.getOkHttpClient(context, true, true).build().newCall(request).execute()
            try {
                // Codes 200 to 299 count as success; any other code becomes a message such as "503
                // Service Unavailable".
                if (response.isSuccessful) {
                    callback?.onResponse(response.code, response.body?.string())
                } else {
                    callback?.onFailure(RuntimeException(response.code.toString() + " " + response.message))
                }
            } finally {
                response.close()
            }
        } catch (exception: Exception) {
            // Network and compression errors end here, as does anything onResponse throws, which
            // then also reaches onFailure.
            callback?.onFailure(exception)
        }
    }
}
