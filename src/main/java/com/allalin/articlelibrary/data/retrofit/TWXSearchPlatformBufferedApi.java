package com.allalin.articlelibrary.data.retrofit;

import G5.e_2;

import I5.f_2;
import I5.s_2;
import I5.u_2;

import java.util.Map;

import q5.K_2;

public interface TWXSearchPlatformBufferedApi {

    /**
     * The options map uses the annotation other interfaces give to headers.
     */
    @f_2("download/{project_id}")
    e_2<K_2> downloadSearchDb(@s_2(value = "project_id") String project_id, @u_2 Map<String, String> options);

}
