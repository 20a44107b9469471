/* Stand-in for androidx.room.RoomDatabase under its shrunk name: the members the shrunk generated code calls. */
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class p_2 {
    public abstract void assertNotMainThread();

    public abstract void assertNotSuspendingTransaction();

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public abstract SupportSQLiteStatement compileStatement(String sql);

    public abstract Cursor query(RoomSQLiteQuery query);
}
