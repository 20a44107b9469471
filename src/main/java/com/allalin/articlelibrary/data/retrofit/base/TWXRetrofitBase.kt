package com.allalin.articlelibrary.data.retrofit.base

import android.content.Context

import com.allalin.articlelibrary.data.retrofit.TWXDistributionPlatformApi
import com.allalin.articlelibrary.data.retrofit.TWXDistributionPlatformBufferedApi
import com.allalin.articlelibrary.data.retrofit.TWXSearchPlatformApi
import com.allalin.articlelibrary.data.retrofit.TWXSearchPlatformBufferedApi
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.allalin.articlelibrary.kits.TWXDeviceKit
import com.allalin.articlelibrary.kits.TWXHttpKit
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import G5.T_2
import G5.V_2
import G5.e_2
import G5.f_2
import q5.A_2
import q5.C_2
import q5.D_2
import q5.F_2

/**
 * The requests of the platform calls: the values every call sends, and the APIs of the
 * distribution and search platforms at the base URLs the settings give.
 */
open class TWXRetrofitBase {

    /**
     * A form POST of the params to the url.
     */
    fun postRequest(context: Context, url: String, params: HashMap<String, String>, headers: Map<String, String>?): D_2 {
        return getRequest(url, headers).d(F_2.a(params)).a()
    }

    companion object {
        private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        private val retrofits = HashMap<String, V_2>()

        /**
         * A request builder for the url with the given headers.
         */
        fun getRequest(url: String, headers: Map<String, String>?): C_2 {
            val builder = C_2().c(url)
            headers?.forEach { (name, value) -> builder.b(name, value) }
            return builder
        }

        /**
         * The values that every platform call sends: as query parameters with a GET and as form
         * fields with a POST.
         */
        fun getBaseValues(context: Context): Map<String, String> {
            return hashMapOf(
                "app_id" to TWXReaderSettings.appIdentifier(context),
                "udid" to TWXDeviceKit.getUUID(context),
                "device_model" to TWXDeviceKit.twxDeviceModel(),
                "app_version" to TWXReaderSettings.appVersion(context),
                "platform" to "android",
            )
        }

        fun distributionPlatform(context: Context): TWXDistributionPlatformApi =
            retrofit(context, TWXReaderSettings.distributionPlatformUrl(context)).b(TWXDistributionPlatformApi::class.java)

        fun distributionPlatformBuffered(context: Context): TWXDistributionPlatformBufferedApi =
            retrofit(context, TWXReaderSettings.distributionPlatformUrl(context)).b(TWXDistributionPlatformBufferedApi::class.java)

        fun searchPlatform(context: Context): TWXSearchPlatformApi =
            retrofit(context, TWXReaderSettings.searchPlatformUrl(context)).b(TWXSearchPlatformApi::class.java)

        fun searchPlatformBuffered(context: Context): TWXSearchPlatformBufferedApi =
            retrofit(context, TWXReaderSettings.searchPlatformUrl(context)).b(TWXSearchPlatformBufferedApi::class.java)

        @Synchronized
        private fun retrofit(context: Context, baseUrl: String): V_2 {
            return retrofits.getOrPut(baseUrl) {
                V_2(baseUrl, A_2(TWXHttpKit.getOkHttpClient(context, true, true)), gson)
            }
        }

        /**
         * Runs the call in the background. A 2xx answer goes to onResponse with the body, any
         * other answer or a failed call to onFailure, both on the main thread.
         */
        fun <T> enqueue(call: e_2<T>, callback: TWXRetroCallback<T>?) {
            call.enqueue(object : f_2<T> {
                override fun onResponse(call: e_2<T>, response: T_2<T>) {
                    if (response.a.f()) {
                        callback?.onResponse(response.a.d, response.b)
                    } else {
                        callback?.onFailure(RuntimeException(response.a.d.toString() + " " + response.a.c))
                    }
                }

                override fun onFailure(call: e_2<T>, t: Throwable) {
                    callback?.onFailure(t)
                }
            })
        }
    }
}
