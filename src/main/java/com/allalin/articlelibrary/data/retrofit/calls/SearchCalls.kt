package com.allalin.articlelibrary.data.retrofit.calls

import android.content.Context

import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase

import G5.T_2
import q5.K_2

object SearchCalls : TWXRetrofitBase() {

    /**
     * Fetches the project's search database from the search platform; runs on the calling thread.
     */
    fun downloadSearchDb(context: Context, projectId: String, baseValues: Map<String, String>): T_2<K_2> {
        return searchPlatformBuffered(context).downloadSearchDb(projectId, baseValues).execute()
    }
}
