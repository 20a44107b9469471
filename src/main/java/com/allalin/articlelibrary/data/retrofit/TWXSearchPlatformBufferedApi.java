/*
 * A Retrofit call that downloads a project's search database as a raw ResponseBody, with the
 * options map sent as query parameters.
 */
package com.allalin.articlelibrary.data.retrofit;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

import okhttp3.ResponseBody;

public interface TWXSearchPlatformBufferedApi {

    @GET("download/{project_id}")
    Call<ResponseBody> downloadSearchDb(@Path(value = "project_id") String project_id, @QueryMap Map<String, String> options);

}
