package com.allalin.articlelibrary.data.retrofit.calls

import android.content.Context

import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.allalin.articlelibrary.kits.TWXHttpKit
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService

import org.json.JSONObject

import q5.A_2
import q5.F_2

object AnalyticsCalls : TWXRetrofitBase() {

    /**
     * Posts the event as gzip-compressed JSON to the analytics path, on the calling thread (callers
     * run it from a background task), and reports the answer to the callback.
     */
    @JvmStatic
    fun sendEvent(path: String, context: Context, body: JSONObject, callback: TWXRetroCallback<Any>?) {
        try {
            val request = getRequest(TWXReaderSettings.analyticsUrl(context) + path, mapOf("Content-Encoding" to "gzip"))
                .d(F_2.c(TWXNewAnalyticsService.compressStringToGzip(body.toString())!!, "application/json; charset=utf-8"))
                .a()
            val response = A_2(TWXHttpKit.getOkHttpClient(context, true, true)).a(request).e()
            try {
                if (response.f()) {
                    callback?.onResponse(response.d, response.g?.y())
                } else {
                    callback?.onFailure(RuntimeException(response.d.toString() + " " + response.c))
                }
            } finally {
                response.close()
            }
        } catch (exception: Exception) {
            callback?.onFailure(exception)
        }
    }
}
