package com.allalin.articlelibrary.data.retrofit.calls

import android.content.Context

import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase
import com.allalin.articlelibrary.data.room.models.relation.TWXProjectWithRelations

import okhttp3.ResponseBody
import retrofit2.Response

object ApplicationCalls : TWXRetrofitBase() {

    /**
     * Loads the project from the distribution platform. A signed-in reader's token is sent along,
     * so the platform answers with what it unlocks.
     */
    fun application(
        context: Context,
        projectId: String,
        entitlementToken: String?,
        callback: TWXRetroCallback<TWXProjectWithRelations>,
    ) {
        val call = distributionPlatform(context)
            .application(projectId, HashMap(getBaseValues(context)), entitlementToken, 0)
        enqueue(call, callback)
    }

    /**
     * Asks the platform where the content item's file is; runs on the calling thread.
     */
    fun uriForDownload(context: Context, projectId: String, contentItemId: String, baseValues: Map<String, String>): Response<ResponseBody> {
        return distributionPlatformBuffered(context).uriForDownload(projectId, contentItemId, baseValues).execute()
    }
}
