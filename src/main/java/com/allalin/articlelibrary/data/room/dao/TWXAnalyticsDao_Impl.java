/*
 * Implements the analytics DAO, which declares no queries: it only holds the database it is given
 * and reports that it needs no type converters.
 */
package com.allalin.articlelibrary.data.room.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXAnalyticsDao_Impl implements TWXAnalyticsDao {
  private final RoomDatabase __db;

  public TWXAnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
