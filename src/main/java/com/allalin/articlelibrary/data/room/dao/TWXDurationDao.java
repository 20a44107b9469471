package com.allalin.articlelibrary.data.room.dao;

import com.allalin.articlelibrary.data.room.models.TWXDuration;

import java.util.List;

/** The subscription durations the projects offer. */
public interface TWXDurationDao {
    void insert(TWXDuration... durations);

    List<TWXDuration> getByProjectId(String projectId);
}
