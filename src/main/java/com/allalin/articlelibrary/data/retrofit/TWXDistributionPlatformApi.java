package com.allalin.articlelibrary.data.retrofit;

import G5.e_2;

import I5.c_2;
import I5.d_2;
import I5.f_2;
import I5.o_2;
import I5.s_2;
import I5.t_2;
import I5.u_2;

import com.allalin.articlelibrary.data.retrofit.model.RegisterModel;
import com.allalin.articlelibrary.data.room.models.relation.TWXProjectWithRelations;

import java.util.HashMap;
import java.util.Map;

/**
 * Each brace placeholder in a path is filled from the parameter whose annotation carries the same
 * name.
 */
public interface TWXDistributionPlatformApi {

    /**
     * Two overloads. This one requests the ".json" path with only the id. The other drops the
     * suffix and adds headers, entitlement_token and the omit_raw_data int.
     */
    @f_2("application/{id}.json")
    e_2<TWXProjectWithRelations> application(@s_2(value = "id") String id);

    @f_2("application/{id}")
    e_2<TWXProjectWithRelations> application(@s_2(value = "id") String id, @u_2 HashMap<String, String> headers, @t_2(value = "entitlement_token") String token, @t_2(value = "omit_raw_data") int omit_raw_data);


    @I5.e_2
    @o_2("register-test-device/{project_id}")
    e_2<RegisterModel> registerTestDevice(
            @d_2 Map<String, String> headers,
            @s_2(value = "project_id") String project_id);


    @I5.e_2
    @o_2("report-a-problem")
    e_2<Void> reportAProblem(
            @d_2 Map<String, String> headers,
            @c_2("support_email") String support_email,
            @c_2("email") String email,
            @c_2("report_text") String report_text,
            @c_2("log") String log,
            @c_2("use_zendesk") String use_zendesk,
            @c_2("support_ticket_id") String support_ticket_id,
            @c_2("subject") String subject);


    @I5.e_2
    @o_2("register-push-token/{id}")
    e_2<RegisterModel> registerPushToken(
            @d_2 Map<String, String> headers,
            @c_2("token") String token,
            @s_2(value = "id") String id,
            @c_2("app_key") String app_key);


    /**
     * All transactions go as one string field, and the id goes in the path, not in a field.
     */
    @I5.e_2
    @o_2("purchase/{id}")
    e_2<Void> purchase(
            @d_2 Map<String, String> headers,
            @c_2("transactions") String transactions,
            @s_2(value = "id") String id,
            @c_2("app_key") String app_key);
}
