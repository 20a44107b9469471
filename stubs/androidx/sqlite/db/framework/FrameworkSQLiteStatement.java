/* Stand-in for androidx.sqlite's FrameworkSQLiteStatement: SupportSQLiteStatement over android's SQLiteStatement. */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    private final FrameworkSQLiteDatabase database;
    private final SQLiteStatement statement;
    private final String sql;

    FrameworkSQLiteStatement(FrameworkSQLiteDatabase database, SQLiteStatement statement, String sql) {
        this.database = database;
        this.statement = statement;
        this.sql = sql;
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public int executeUpdateDelete() {
        final int rows = statement.executeUpdateDelete();
        database.written(sql);
        return rows;
    }

    @Override
    public long executeInsert() {
        final long rowId = statement.executeInsert();
        database.written(sql);
        return rowId;
    }

    void close() {
        statement.close();
    }

    /** Closes the compiled statement once its holder hands it back. */
    public static void close(Object statement) {
        if (statement instanceof FrameworkSQLiteStatement) {
            ((FrameworkSQLiteStatement) statement).close();
        }
    }
}
