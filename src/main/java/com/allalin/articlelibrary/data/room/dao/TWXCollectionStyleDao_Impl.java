/*
 * Carries out the collection-style DAO through Room: insert writes each given style inside one
 * transaction using an INSERT OR REPLACE adapter, and getFromCollectionStyleId runs a SELECT on
 * project and style id and turns the first row into a TWXCollectionStyle. The adapter is built
 * once in the constructor, and its bind method must fill the fifteen placeholders in the same
 * order as the column list of its statement. The lookup frees its cursor and pooled query on every
 * path, including failures.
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

import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXCollectionStyleDao_Impl implements TWXCollectionStyleDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert call; it pairs the insert SQL with the
  // field-to-placeholder binding.
  private final EntityInsertionAdapter<TWXCollectionStyle> __insertionAdapterOfTWXCollectionStyle;

  public TWXCollectionStyleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTWXCollectionStyle = new EntityInsertionAdapter<TWXCollectionStyle>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A new row that clashes with an existing one on a unique key replaces it, so saving a
        // style again with the same id overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `collection_styles` (`id`,`project_id`,`number_of_columns`,`allow_swiping_in_detail_view`,`show_scrollbars`,`padding_top`,`padding_right`,`padding_bottom`,`padding_left`,`spacing_horizontal`,`spacing_vertical`,`scroll_direction`,`background_color`,`text_color`,`background_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TWXCollectionStyle entity) {
        // id is bound with no null check, and bindString rejects null, so every style needs an id.
        statement.bindString(1, entity.getId());
        // Nullable text fields bind SQL NULL explicitly for the same reason.
        if (entity.getProjectId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProjectId());
        }
        statement.bindLong(3, entity.getNumberOfColumns());
        // SQLite has no boolean type: true is stored as 1 and false as 0, and the lookup reads any
        // non-zero value back as true.
        final int _tmp = entity.getAllowSwipingInDetailView() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getShowScrollbars() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // Paddings are bound as doubles, while the column count and spacings are bound as whole
        // numbers.
        statement.bindDouble(6, entity.getPaddingTop());
        statement.bindDouble(7, entity.getPaddingRight());
        statement.bindDouble(8, entity.getPaddingBottom());
        statement.bindDouble(9, entity.getPaddingLeft());
        statement.bindLong(10, entity.getSpacingHorizontal());
        statement.bindLong(11, entity.getSpacingVertical());
        if (entity.getScrollDirection() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getScrollDirection());
        }
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBackgroundColor());
        }
        if (entity.getTextColor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTextColor());
        }
        if (entity.getBackgroundImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBackgroundImage());
        }
      }
    };
  }

  @Override
  public void insert(final TWXCollectionStyle... styles) {
    __db.assertNotSuspendingTransaction();
    // All rows of one call share a transaction: endTransaction without setTransactionSuccessful
    // rolls back, so if bind throws on the third of three styles, none of the three is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTWXCollectionStyle.insert(styles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TWXCollectionStyle getFromCollectionStyleId(final String projectId, final String collectionStyleId) {
    final String _sql = "SELECT * FROM collection_styles WHERE project_id=? AND id=?";
    // acquire takes a query from Room's pool with room for two arguments; release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and project_id=NULL or id=NULL is never true in SQL, so a null
    // projectId or collectionStyleId always yields null.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (collectionStyleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectionStyleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name once before reading, since the query uses SELECT *; a missing
      // column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfNumberOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_columns");
      final int _cursorIndexOfAllowSwipingInDetailView = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_swiping_in_detail_view");
      final int _cursorIndexOfShowScrollbars = CursorUtil.getColumnIndexOrThrow(_cursor, "show_scrollbars");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_top");
      final int _cursorIndexOfPaddingRight = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_right");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_bottom");
      final int _cursorIndexOfPaddingLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_left");
      final int _cursorIndexOfSpacingHorizontal = CursorUtil.getColumnIndexOrThrow(_cursor, "spacing_horizontal");
      final int _cursorIndexOfSpacingVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "spacing_vertical");
      final int _cursorIndexOfScrollDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "scroll_direction");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
      final TWXCollectionStyle _result;
      // Only the first matching row is mapped and any further rows are ignored; no match returns
      // null.
      if (_cursor.moveToFirst()) {
        // Text columns that are NULL in the row become null fields.
        _result = new TWXCollectionStyle(
            _cursor.getString(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId),
            _cursor.getInt(_cursorIndexOfNumberOfColumns),
            _cursor.getInt(_cursorIndexOfAllowSwipingInDetailView) != 0,
            _cursor.getInt(_cursorIndexOfShowScrollbars) != 0,
            _cursor.getDouble(_cursorIndexOfPaddingTop),
            _cursor.getDouble(_cursorIndexOfPaddingRight),
            _cursor.getDouble(_cursorIndexOfPaddingBottom),
            _cursor.getDouble(_cursorIndexOfPaddingLeft),
            _cursor.getInt(_cursorIndexOfSpacingHorizontal),
            _cursor.getInt(_cursorIndexOfSpacingVertical),
            _cursor.isNull(_cursorIndexOfScrollDirection) ? null : _cursor.getString(_cursorIndexOfScrollDirection),
            _cursor.isNull(_cursorIndexOfBackgroundColor) ? null : _cursor.getString(_cursorIndexOfBackgroundColor),
            _cursor.isNull(_cursorIndexOfTextColor) ? null : _cursor.getString(_cursorIndexOfTextColor),
            _cursor.isNull(_cursorIndexOfBackgroundImage) ? null : _cursor.getString(_cursorIndexOfBackgroundImage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, as every column is text, a number or a boolean stored as a
    // number.
    return Collections.emptyList();
  }
}
