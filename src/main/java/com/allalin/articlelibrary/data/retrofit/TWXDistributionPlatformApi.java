/*
 * A Retrofit interface for the distribution platform. It declares calls that fetch an application
 * project, register a test device or push token, report a problem, and post purchase transactions.
 * Each method returns a Call that the caller must execute or enqueue. In the form-encoded POSTs,
 * the map named headers is sent as form fields next to the named fields, not as HTTP headers.
 */
package com.allalin.articlelibrary.data.retrofit;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.allalin.articlelibrary.data.retrofit.model.RegisterModel;
import com.allalin.articlelibrary.data.room.models.relation.TWXProjectWithRelations;

import java.util.HashMap;
import java.util.Map;

public interface TWXDistributionPlatformApi {

    /**
     * Appends .json to the id. The overload below drops the suffix and adds query parameters.
     */
    @GET("application/{id}.json")
    Call<TWXProjectWithRelations> application(@Path(value = "id") String id);

    /**
     * The map named headers is merged into the query string together with entitlement_token and
     * the integer omit_raw_data.
     */
    @GET("application/{id}")
    Call<TWXProjectWithRelations> application(@Path(value = "id") String id, @QueryMap HashMap<String, String> headers, @Query(value = "entitlement_token") String token, @Query(value = "omit_raw_data") int omit_raw_data);


    @FormUrlEncoded
    @POST("register-test-device/{project_id}")
    Call<RegisterModel> registerTestDevice(
            @FieldMap Map<String, String> headers,
            @Path(value = "project_id") String project_id);


    @FormUrlEncoded
    @POST("report-a-problem")
    Call<Void> reportAProblem(
            @FieldMap Map<String, String> headers,
            @Field("support_email") String support_email,
            @Field("email") String email,
            @Field("report_text") String report_text,
            @Field("log") String log,
            @Field("use_zendesk") String use_zendesk,
            @Field("support_ticket_id") String support_ticket_id,
            @Field("subject") String subject);


    @FormUrlEncoded
    @POST("register-push-token/{id}")
    Call<RegisterModel> registerPushToken(
            @FieldMap Map<String, String> headers,
            @Field("token") String token,
            @Path(value = "id") String id,
            @Field("app_key") String app_key);


    /**
     * All transactions travel as a single form field string, and the call returns no body.
     */
    @FormUrlEncoded
    @POST("purchase/{id}")
    Call<Void> purchase(
            @FieldMap Map<String, String> headers,
            @Field("transactions") String transactions,
            @Path(value = "id") String id,
            @Field("app_key") String app_key);
}
