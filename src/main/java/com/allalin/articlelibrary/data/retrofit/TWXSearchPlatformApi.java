package com.allalin.articlelibrary.data.retrofit;

import G5.e_2;

import I5.f_2;
import I5.s_2;
import I5.t_2;

import com.allalin.articlelibrary.data.retrofit.model.SearchModel;

public interface TWXSearchPlatformApi {

    /**
     * The query text and device type are sent under the names q and device_type.
     */
    @f_2("search/{project_id}")
    e_2<SearchModel> search(@s_2(value = "project_id") String project_id, @t_2(value = "q") String query, @t_2(value = "device_type") String device_type);


}
