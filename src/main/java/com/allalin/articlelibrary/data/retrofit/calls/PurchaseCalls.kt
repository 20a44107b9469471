package com.allalin.articlelibrary.data.retrofit.calls

import android.content.Context

import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings
import com.android.billingclient.api.Purchase

import org.json.JSONArray
import org.json.JSONObject

object PurchaseCalls : TWXRetrofitBase() {

    /**
     * Posts the store's purchases of one type ("inapp" or "subs") to the platform, which checks
     * them for the project. An empty list is posted too.
     */
    fun purchaseHistory(
        context: Context,
        project: TWXProject,
        purchases: List<Purchase>,
        type: String,
        callback: TWXRetroCallback<Void>,
    ) {
        val transactions = JSONArray()
        purchases.forEach {
            transactions.put(JSONObject().put("type", type).put("receipt", it.a))
        }
        val call = distributionPlatform(context).purchase(
            getBaseValues(context), transactions.toString(), project.id, TWXReaderSettings.appIdentifier(context)
        )
        enqueue(call, callback)
    }
}
