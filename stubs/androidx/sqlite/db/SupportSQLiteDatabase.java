/* Stand-in for androidx.sqlite.db.SupportSQLiteDatabase: the members the Room stand-in and the migrations use. */
package androidx.sqlite.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

public interface SupportSQLiteDatabase extends E1.a_2 {
    void execSQL(String sql);

    Cursor query(String sql);

    Cursor query(RoomSQLiteQuery query);

    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    boolean isOpen();

    @Override
    default void p(String sql) {
        execSQL(sql);
    }

    @Override
    default Cursor d0(String sql) {
        return query(sql);
    }

    @Override
    default boolean H() {
        return inTransaction();
    }
}
