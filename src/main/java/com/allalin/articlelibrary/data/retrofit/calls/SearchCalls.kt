package com.allalin.articlelibrary.data.retrofit.calls

import android.content.Context

import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase

import okhttp3.ResponseBody
import retrofit2.Response

object SearchCalls : TWXRetrofitBase() {

    /**
     * Fetches the project's search database from the search platform; runs on the calling thread.
     */
    fun downloadSearchDb(context: Context, projectId: String, baseValues: Map<String, String>): Response<ResponseBody> {
        return searchPlatformBuffered(context).downloadSearchDb(projectId, baseValues).execute()
    }
}
