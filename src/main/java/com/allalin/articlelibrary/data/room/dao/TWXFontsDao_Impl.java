/*
 * Stores and reads font rows in the costum_fonts table through a Room database. The constructor
 * builds one insertion adapter whose SQL replaces a row with the same id, and insert runs it for
 * the whole batch inside one transaction. getAll walks a cursor over every row and builds one font
 * object per row, keeping NULL columns as null.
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

import com.allalin.articlelibrary.data.room.models.TWXCustomFont;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXFontsDao_Impl implements TWXFontsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TWXCustomFont> __insertionAdapterOfTWXCustomFont;

  public TWXFontsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTWXCustomFont = new EntityInsertionAdapter<TWXCustomFont>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE lets a font whose id is already stored overwrite that row instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `costum_fonts` (`id`,`font_type`,`checksum`,`project_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TWXCustomFont entity) {
        // Parameter positions follow the column list of createQuery: 1 id, 2 font_type, 3
        // checksum, 4 project_id.
        statement.bindString(1, entity.getId());
        if (entity.getFontType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFontType());
        }
        if (entity.getChecksum() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChecksum());
        }
        if (entity.getProjectId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProjectId());
        }
      }
    };
  }

  @Override
  public void insert(final TWXCustomFont... fonts) {
    __db.assertNotSuspendingTransaction();
    // All fonts of one call share a transaction, so if one row fails, endTransaction without
    // setTransactionSuccessful rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTWXCustomFont.insert(fonts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TWXCustomFont> getAll() {
    final String _sql = "SELECT * FROM costum_fonts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once before the loop, and a missing column throws rather than
      // reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFontType = CursorUtil.getColumnIndexOrThrow(_cursor, "font_type");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      // The list is sized to the row count, so an empty table gives an empty list, not null.
      final List<TWXCustomFont> _result = new ArrayList<TWXCustomFont>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new TWXCustomFont(
            _cursor.getString(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfFontType) ? null : _cursor.getString(_cursorIndexOfFontType),
            _cursor.isNull(_cursorIndexOfChecksum) ? null : _cursor.getString(_cursorIndexOfChecksum),
            _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is plain text.
    return Collections.emptyList();
  }
}
