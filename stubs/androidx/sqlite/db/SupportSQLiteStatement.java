/* Stand-in for androidx.sqlite.db.SupportSQLiteStatement: one statement type under the real, shrunk and invented names. */
package androidx.sqlite.db;

import sqlite.BoundStatement;

public interface SupportSQLiteStatement extends BoundStatement, E1.e_2 {
    long executeInsert();

    @Override
    default void q(int index, String value) {
        bindString(index, value);
    }

    @Override
    default void z(int index) {
        bindNull(index);
    }

    @Override
    default void R(int index, long value) {
        bindLong(index, value);
    }

    @Override
    default int u() {
        return executeUpdateDelete();
    }
}
