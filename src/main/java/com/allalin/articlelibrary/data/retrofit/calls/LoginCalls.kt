/*
 * Sends an entitlement sign-in request for a project and reports the outcome through a
 * TWXRetroCallback. signIn checks reachability and hands the work to a one-off background thread.
 * runSignIn builds the form parameters, runs the request synchronously, parses the JSON body and
 * picks success or failure from the status and its fields. A token that differs from the stored
 * one is saved into the project before analytics and the callback run. Most failures go through
 * fail or a main-dispatcher launch, so onFailure is posted to the main thread.
 */
package com.allalin.articlelibrary.data.retrofit.calls

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase
import com.allalin.articlelibrary.data.room.RoomCallback
import com.allalin.articlelibrary.data.room.TWXDatabase
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.allalin.articlelibrary.kits.TWXDeviceKit
import com.allalin.articlelibrary.kits.TWXHttpKit
import com.allalin.articlelibrary.kits.core.TWXLogger
import com.allalin.articlelibrary.ui.entitlements.TWXEntitlementsUtil
import com.allalin.articlelibrary.util.analytics.TWXAnalyticsService
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import okhttp3.Response

object LoginCalls : TWXRetrofitBase() {

    fun signIn(
        context: Context?,
        project: TWXProject,
        collection: TWXCollection?,
        uri: Uri,
        callback: TWXRetroCallback<Any>,
    ) {
        // context!! throws before any callback if context is null. With no network, onFailure is
        // called at once on the calling thread, not on the main dispatcher.
        if (!TWXHttpKit.isReachable(context!!)) {
            TWXLogger.error("Failed to send history data, no network connection")
            callback.onFailure(Throwable("no network connection!"))
        } else {
            // The request is run off the calling thread, so signIn returns before any callback
            // fires. The executor is shut down, so its thread ends once the request is done.
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            executor.execute {
                runSignIn(context, uri, project, collection, callback)
            }
            executor.shutdown()
        }
    }

    private fun runSignIn(
        context: Context,
        uri: Uri,
        project: TWXProject,
        collection: TWXCollection?,
        callback: TWXRetroCallback<Any>,
    ) {
        val response: Response = try {
            val params = HashMap<String, String>().apply {
                put("do", "signin")
                put("app_id", TWXReaderSettings.appIdentifier(context))
                put("udid", TWXDeviceKit.getUUID(context))
                put("device_model", TWXDeviceKit.twxDeviceModel())
                put("app_version", TWXReaderSettings.appVersion(context))
                // The URI's query parameters go in last, so one with the same name as a fixed key
                // replaces it. For example, do=x overrides "signin", because HashMap.put
                // overwrites. Absent values are skipped.
                uri.queryParameterNames.forEach {
                    val value = uri.getQueryParameter(it)
                    if (value != null) put(it, value)
                }
            }
            val url = TWXEntitlementsUtil.INSTANCE.urlForAction(project, collection, "signin", context)
            val client = TWXHttpKit.getOkHttpClient(context, true, true)
            // execute() blocks the worker thread until the server answers. Any exception from
            // building the URL, client or request goes to fail, and the method stops.
            client.build().newCall(
                postRequest(context, url, params, null)
            ).execute()
        } catch (exception: Exception) {
            fail(exception, callback)
            return
        }
        val json: JSONObject = try {
            // The body is read as a string once here. A missing or non-JSON body is reported
            // through fail.
            JSONObject(response.body!!.string())
        } catch (exception: Exception) {
            fail(exception, callback)
            return
        }
        try {
            val success = response.isSuccessful
            val code = response.code
            // A 500 response is still parsed for a token or an error message
            if (success || 500 == code) {
                // A success needs a non-empty "token". Without one, a non-empty "error" is
                // reported, and failing that the fixed "Token is missing" message.
                if (json.has("token") && !TextUtils.isEmpty(json.getString("token"))) {
                    val token = json.getString("token")

                    // The comparison ignores case, so "ABC" against a stored "abc" counts as
                    // unchanged and nothing is written.
                    if (!token.equals(project.entitlementToken, ignoreCase = true)) {
                        // executeQuery does the write, and onResult runs analytics and the
                        // callback afterwards. The token field and the insert happen in one
                        // transaction.
                        TWXDatabaseHelper.executeTask(
                            context,
                            object : RoomCallback<Any> {
                                override fun executeQuery(database: TWXDatabase): Any? {
                                    database.runInTransaction {
                                        project.entitlementToken = token
                                        database.projectsDao()!!.insert(project)
                                    }
                                    return null
                                }

                                override fun onResult(result: Any?) {
                                    TWXAnalyticsService.getInstance(context)!!
                                        .signinWithEntitlementToken(token, project)
                                    TWXLogger.info("Entitlement LOGIN succeed")
                                    TWXNewAnalyticsService.getInstance(context)!!
                                        .trackEntitlementLogin(project)
                                    TWXNewAnalyticsService.getInstance(context)!!
                                        .startSessionForProject(project)
                                    callback.onResponse(response.code, response.body)
                                }

                            })
                    } else {
                        // This onResponse runs on the worker thread, not on the main dispatcher.
                        callback.onResponse(code, response.body)
                    }
                } else if (json.has("error") && !TextUtils.isEmpty(json.getString("error"))) {
                    val error = json.getString("error")
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onFailure(Throwable(error))
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onFailure(Throwable("Token is missing"))
                    }
                }
            } else if (json.has("error")) {
                val error = json.getString("error")
                TWXLogger.error(error)
                CoroutineScope(Dispatchers.Main).launch {
                    callback.onFailure(RuntimeException(error))
                }
            } else {
                // With no "error" field, the HTTP reason phrase becomes the failure message.
                TWXLogger.error(response.message)
                CoroutineScope(Dispatchers.Main).launch {
                    callback.onFailure(RuntimeException(response.message))
                }
            }
        } catch (exception: Exception) {
            // Exceptions thrown while reading the JSON fields, such as a non-string "token", end
            // up here.
            fail(exception, callback)
        }
    }

    /**
     * fail takes an exception's message and, if it is itself JSON with an "error" field, uses that
     * field instead. For example, a message of {"error":"expired"} is reported as "expired". A
     * plain-text or null message makes the parse throw, and that is ignored, so the original
     * message is kept.
     */
    private fun fail(exception: Exception, callback: TWXRetroCallback<Any>) {
        var anyException = exception
        try {
            val json = JSONObject(anyException.message!!)
            if (json.has("error")) {
                val message = json.getString("error")
                anyException = Exception(message)
            }
        } catch (exception1: Exception) {
            // ignore
        }

        val message = anyException.message
        TWXLogger.error("Failed to sign in", message)
        CoroutineScope(Dispatchers.Main).launch { callback.onFailure(RuntimeException(message)) }
    }
}
