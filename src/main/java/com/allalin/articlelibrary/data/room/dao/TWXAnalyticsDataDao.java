package com.allalin.articlelibrary.data.room.dao;

/** The analytics events of each provider (table analytics_data). No screen or job queries it yet. */
public interface TWXAnalyticsDataDao {
}
