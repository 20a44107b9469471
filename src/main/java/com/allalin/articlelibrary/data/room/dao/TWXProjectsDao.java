/*
 * Declares the project storage calls: batch insert, removal of one project or all of them, lookups
 * by id and of the last visited project, and paged data sources that can be narrowed by a text
 * filter, an owner and whether not-loaded articles show.
 */
package com.allalin.articlelibrary.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.allalin.articlelibrary.data.room.models.TWXProject;

import java.util.List;

/** The projects the reader knows: the last visited one, and paged lists for the project picker. */
public interface TWXProjectsDao {
    void insert(TWXProject... projects);

    void remove(TWXProject item);

    void clearAll();

    DataSource.Factory<Integer, TWXProject> getDatasource();

    List<TWXProject> getAll();

    /**
     * The LiveData variant of getLastVisitedProject.
     */
    LiveData<TWXProject> getLastVisitedLiveData();

    TWXProject getLastVisitedProject();

    TWXProject getProjectById(String id);

    DataSource.Factory<Integer, TWXProject> searchDatasource(String filter);

    DataSource.Factory<Integer, TWXProject> searchDatasource(String owner, String filter);

    DataSource.Factory<Integer, TWXProject> searchDatasource(String owner, boolean showNotLoadedArticles, String filter);
}
