/*
 * Implements the analytics-data DAO, which has no queries yet: it keeps only the database passed
 * in, and reports needing no type converters.
 */
package com.allalin.articlelibrary.data.room.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXAnalyticsDataDao_Impl implements TWXAnalyticsDataDao {
  private final RoomDatabase __db;

  public TWXAnalyticsDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
