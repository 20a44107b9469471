/*
 * Stores and looks up rows of the item_styles table. insert writes a batch in one
 * replace-on-conflict transaction, turning the background colour, the four layer lists and the
 * table-of-contents style into text through their converters. getById fetches the row that matches
 * both a project id and an id. It rebuilds the object with setters, passing each text column back
 * through the matching converter. A private helper reads one nullable text column by name for
 * getById.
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

import com.allalin.articlelibrary.data.room.converter.ColorStyleConverter;
import com.allalin.articlelibrary.data.room.converter.ImageListLayerConverter;
import com.allalin.articlelibrary.data.room.converter.ListLineLayerConverter;
import com.allalin.articlelibrary.data.room.converter.ListTextLayerConverter;
import com.allalin.articlelibrary.data.room.converter.TocStyleConverter;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TWXNewItemStyleDao_Impl implements TWXNewItemStyleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TWXItemStyle> __insertionAdapterOfTWXItemStyle;

  public TWXNewItemStyleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTWXItemStyle = new EntityInsertionAdapter<TWXItemStyle>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eleven columns and eleven placeholders: positions 1 to 5 are bound one by one, and 6 to
        // 11 in the loop below.
        return "INSERT OR REPLACE INTO `item_styles` (`id`,`coll_span`,`project_id`,`row_span`,`row_height`,`background_color`,`image_layers`,`text_layers`,`line_layers`,`status_layers`,`toc_style`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TWXItemStyle entity) {
        statement.bindString(1, entity.getId());
        statement.bindDouble(2, entity.getColSpan());
        if (entity.getProjectId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProjectId());
        }
        statement.bindDouble(4, entity.getRowSpan());
        statement.bindDouble(5, entity.getRowHeight());
        // The array order must match columns 6 to 11 of createQuery: background_color,
        // image_layers, text_layers, line_layers, status_layers, toc_style. Status layers reuse
        // the text layer converter.
        final String[] _texts = new String[] {
            ColorStyleConverter.fromTWXColor(entity.getBackgroundColor()),
            ImageListLayerConverter.fromList(entity.getImageLayers()),
            ListTextLayerConverter.fromList(entity.getTextLayers()),
            ListLineLayerConverter.fromList(entity.getLineLayers()),
            ListTextLayerConverter.fromList(entity.getStatusLayers()),
            TocStyleConverter.fromTocStyle(entity.getTocStyle())};
        for (int _i = 0; _i < _texts.length; _i++) {
          if (_texts[_i] == null) {
            // Element 0 maps to parameter 6 and element 5 to parameter 11, and a converter result
            // of null is stored as SQL NULL.
            statement.bindNull(6 + _i);
          } else {
            statement.bindString(6 + _i, _texts[_i]);
          }
        }
      }
    };
  }

  @Override
  public void insert(final TWXItemStyle... styles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTWXItemStyle.insert(styles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TWXItemStyle getById(final String projectId, final String id) {
    // Both conditions use =, so a null projectId or id binds NULL and matches no row, because NULL
    // = NULL is not true in SQL.
    final String _sql = "SELECT * FROM item_styles WHERE project_id=? AND id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final TWXItemStyle _result;
      // Only the first row is read; id is the table's primary key, so at most one row can match.
      if (_cursor.moveToFirst()) {
        _result = new TWXItemStyle();
        // Each column index is looked up by name as it is read, so the column order in the table
        // does not matter here.
        _result.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
        _result.setColSpan(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "coll_span")));
        _result.setProjectId(__string(_cursor, "project_id"));
        _result.setRowSpan(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "row_span")));
        _result.setRowHeight(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "row_height")));
        // Each text column goes back through the converter that wrote it, and a NULL column
        // reaches the converter as null.
        _result.setBackgroundColor(ColorStyleConverter.toTWXColor(__string(_cursor, "background_color")));
        _result.setImageLayers(ImageListLayerConverter.toList(__string(_cursor, "image_layers")));
        _result.setTextLayers(ListTextLayerConverter.toList(__string(_cursor, "text_layers")));
        _result.setLineLayers(ListLineLayerConverter.toList(__string(_cursor, "line_layers")));
        _result.setStatusLayers(ListTextLayerConverter.toList(__string(_cursor, "status_layers")));
        _result.setTocStyle(TocStyleConverter.toTocStyle(__string(_cursor, "toc_style")));
      } else {
        // A missing row yields null instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null for SQL NULL and the text otherwise; an unknown column name throws from
  // getColumnIndexOrThrow.
  private static String __string(final Cursor _cursor, final String _column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, _column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
