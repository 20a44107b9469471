package com.allalin.articlelibrary.data.room.dao;

/** The analytics events waiting to be sent (table analytics). No screen or job queries it yet. */
public interface TWXAnalyticsDao {
}
