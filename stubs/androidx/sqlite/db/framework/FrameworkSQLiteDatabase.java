/*
 * Stand-in for androidx.sqlite's FrameworkSQLiteDatabase: SupportSQLiteDatabase over android.database.sqlite.
 * Every write it runs (execSQL, statements) and every transaction end is reported to a listener, which is how
 * the Room stand-in's InvalidationTracker learns which tables changed.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /** Told of each write statement and of each transaction end. */
    public interface WriteListener {
        void onWrite(String sql);

        void onTransactionEnd();
    }

    private static final String[] NO_ARGS = new String[0];

    private final SQLiteDatabase database;
    private volatile WriteListener writeListener;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void setWriteListener(WriteListener writeListener) {
        this.writeListener = writeListener;
    }

    void written(String sql) {
        final WriteListener listener = writeListener;
        if (listener != null) {
            listener.onWrite(sql);
        }
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
        written(sql);
    }

    @Override
    public Cursor query(String sql) {
        return database.rawQuery(sql, NO_ARGS);
    }

    @Override
    public Cursor query(final RoomSQLiteQuery query) {
        return database.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), NO_ARGS, null);
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(this, database.compileStatement(sql), sql);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
        final WriteListener listener = writeListener;
        if (listener != null) {
            listener.onTransactionEnd();
        }
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }
}
