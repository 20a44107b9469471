package com.allalin.articlelibrary.data.retrofit.base

import android.content.Context

import androidx.core.content.ContextCompat
import com.allalin.articlelibrary.data.retrofit.TWXDistributionPlatformApi
import com.allalin.articlelibrary.data.retrofit.TWXDistributionPlatformBufferedApi
import com.allalin.articlelibrary.data.retrofit.TWXSearchPlatformApi
import com.allalin.articlelibrary.data.retrofit.TWXSearchPlatformBufferedApi
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.allalin.articlelibrary.kits.TWXDeviceKit
import com.allalin.articlelibrary.kits.TWXHttpKit
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import okhttp3.FormBody
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The requests of the platform calls: the values every call sends, and the APIs of the
 * distribution and search platforms at the base URLs the settings give.
 */
open class TWXRetrofitBase {

    /**
     * A form POST of the params to the url.
     */
    fun postRequest(context: Context, url: String, params: HashMap<String, String>, headers: Map<String, String>?): Request {
        val form = FormBody.Builder()
        params.forEach { (name, value) -> form.add(name, value) }
        return getRequest(url, headers).post(form.build()).build()
    }

    companion object {
        private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        private val retrofits = HashMap<String, Retrofit>()

        /**
         * A request builder for the url with the given headers.
         */
        fun getRequest(url: String, headers: Map<String, String>?): Request.Builder {
            val builder = Request.Builder().url(url)
            headers?.forEach { (name, value) -> builder.header(name, value) }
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
            retrofit(context, TWXReaderSettings.distributionPlatformUrl(context)).create(TWXDistributionPlatformApi::class.java)

        fun distributionPlatformBuffered(context: Context): TWXDistributionPlatformBufferedApi =
            retrofit(context, TWXReaderSettings.distributionPlatformUrl(context)).create(TWXDistributionPlatformBufferedApi::class.java)

        fun searchPlatform(context: Context): TWXSearchPlatformApi =
            retrofit(context, TWXReaderSettings.searchPlatformUrl(context)).create(TWXSearchPlatformApi::class.java)

        fun searchPlatformBuffered(context: Context): TWXSearchPlatformBufferedApi =
            retrofit(context, TWXReaderSettings.searchPlatformUrl(context)).create(TWXSearchPlatformBufferedApi::class.java)

        @Synchronized
        private fun retrofit(context: Context, baseUrl: String): Retrofit {
            return retrofits.getOrPut(baseUrl) {
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(TWXHttpKit.getOkHttpClient(context, true, true).build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // The main thread, which Retrofit picks by itself on a device only
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .build()
            }
        }

        /**
         * Runs the call in the background. A 2xx answer goes to onResponse with the body, any
         * other answer or a failed call to onFailure, both on the main thread.
         */
        fun <T> enqueue(call: Call<T>, callback: TWXRetroCallback<T>?) {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        callback?.onResponse(response.code(), response.body())
                    } else {
                        callback?.onFailure(RuntimeException(response.code().toString() + " " + response.message()))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback?.onFailure(t)
                }
            })
        }
    }
}
