/* Stand-in for androidx.room.SharedSQLiteStatement: a statement the generated code acquires, binds, runs and releases. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import sqlite.BoundStatement;

public abstract class SharedSQLiteStatement extends w_2 {
    public SharedSQLiteStatement(RoomDatabase database) {
        super(database);
    }

    public void release(BoundStatement statement) {
        FrameworkSQLiteStatement.close(statement);
    }

    public void release(SupportSQLiteStatement statement) {
        FrameworkSQLiteStatement.close(statement);
    }
}
