/*
 * Implements the duration DAO on top of Room: insert writes a batch of durations in one
 * transaction through an INSERT OR REPLACE adapter, and getByProjectId selects a project's rows
 * and maps each to a TWXDuration. The adapter's bind must list values in the same order as the
 * column list of its statement.
 */
package com.allalin.articlelibrary.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allalin.articlelibrary.data.room.models.TWXDuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXDurationDao_Impl implements TWXDurationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TWXDuration> __insertionAdapterOfTWXDuration;

  public TWXDurationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTWXDuration = new EntityInsertionAdapter<TWXDuration>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Replaces any existing row it clashes with on a unique key, so saving the durations again
        // overwrites rather than duplicates.
        return "INSERT OR REPLACE INTO `durations` (`id`,`project_id`,`title`,`summary`,`product_identifier`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TWXDuration entity) {
        statement.bindString(1, entity.getId());
        // The four nullable text fields go into an array so one loop binds them to placeholders 2
        // to 5: index 0 (projectId) goes to 2, index 3 (productIdentifier) to 5; the array order
        // must match the column list.
        final String[] _values = new String[] {entity.getProjectId(), entity.getTitle(), entity.getSummary(), entity.getProductIdentifier()};
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) {
            statement.bindNull(2 + _i);
          } else {
            statement.bindString(2 + _i, _values[_i]);
          }
        }
      }
    };
  }

  @Override
  public void insert(final TWXDuration... durations) {
    __db.assertNotSuspendingTransaction();
    // Single transaction: a failure in any row rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTWXDuration.insert(durations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TWXDuration> getByProjectId(final String projectId) {
    final String _sql = "SELECT * FROM durations WHERE project_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null projectId binds NULL, and project_id=NULL matches nothing, so the result is an empty
    // list, never null.
    if (projectId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, projectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfProductIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "product_identifier");
      // Sized to the row count so the list does not grow while rows are added; rows come in
      // whatever order SQLite returns, as the query has no ORDER BY.
      final List<TWXDuration> _result = new ArrayList<TWXDuration>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new TWXDuration(
            _cursor.getString(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId),
            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
            _cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary),
            _cursor.isNull(_cursorIndexOfProductIdentifier) ? null : _cursor.getString(_cursorIndexOfProductIdentifier)));
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
