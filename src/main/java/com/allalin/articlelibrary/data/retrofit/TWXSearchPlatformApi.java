/*
 * A Retrofit call that searches one project, sending the text as q along with device_type, and
 * parses the reply into SearchModel.
 */
package com.allalin.articlelibrary.data.retrofit;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.allalin.articlelibrary.data.retrofit.model.SearchModel;

public interface TWXSearchPlatformApi {

    @GET("search/{project_id}")
    Call<SearchModel> search(@Path(value = "project_id") String project_id, @Query(value = "q") String query, @Query(value = "device_type") String device_type);


}
