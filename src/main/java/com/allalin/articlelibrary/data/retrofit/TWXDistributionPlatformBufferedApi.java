package com.allalin.articlelibrary.data.retrofit;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Both calls put project_id in the path, take a per-call map and return ResponseBody rather than a
 * model class.
 */
public interface TWXDistributionPlatformBufferedApi {
    @GET("resources/{project_id}")
    Call<ResponseBody> resources(@Path(value = "project_id") String project_id, @QueryMap Map<String, String> headers);


    @GET("download/{project_id}/{content_item_id}")
    Call<ResponseBody> uriForDownload(@Path(value = "project_id") String project_id,
                            @Path(value = "content_item_id") String content_item_id,
                            @QueryMap Map<String, String> headers);
}
