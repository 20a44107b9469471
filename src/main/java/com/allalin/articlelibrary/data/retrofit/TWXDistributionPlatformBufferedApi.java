package com.allalin.articlelibrary.data.retrofit;

import G5.e_2;

import I5.f_2;
import I5.s_2;
import I5.u_2;

import java.util.Map;

import q5.K_2;

/**
 * Both calls put project_id in the path, take a per-call map and return K_2 rather than a model
 * class.
 */
public interface TWXDistributionPlatformBufferedApi {
    @f_2("resources/{project_id}")
    e_2<K_2> resources(@s_2(value = "project_id") String project_id, @u_2 Map<String, String> headers);


    @f_2("download/{project_id}/{content_item_id}")
    e_2<K_2> uriForDownload(@s_2(value = "project_id") String project_id,
                            @s_2(value = "content_item_id") String content_item_id,
                            @u_2 Map<String, String> headers);
}
