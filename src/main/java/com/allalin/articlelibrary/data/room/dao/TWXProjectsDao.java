package com.allalin.articlelibrary.data.room.dao;

import androidx.lifecycle.LiveData;

import com.allalin.articlelibrary.data.room.models.TWXProject;

import datasource.DataSourceFactory;

import java.util.List;

/** The projects the reader knows: the last visited one, and paged lists for the project picker. */
public interface TWXProjectsDao {
    void insert(TWXProject... projects);

    void remove(TWXProject item);

    void clearAll();

    DataSourceFactory getDatasource();

    List<TWXProject> getAll();

    LiveData<TWXProject> getLastVisitedLiveData();

    TWXProject getLastVisitedProject();

    TWXProject getProjectById(String id);

    DataSourceFactory searchDatasource(String filter);

    DataSourceFactory searchDatasource(String owner, String filter);

    DataSourceFactory searchDatasource(String owner, boolean showNotLoadedArticles, String filter);
}
