/* Stand-in for androidx.room.RoomSQLiteQuery: SQL with positional arguments (acquire is the shrunk d(count, sql)); no pooling. */
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    private final String sql;
    private final Object[] arguments;

    protected RoomSQLiteQuery(int argumentCount, String sql) {
        this.sql = sql;
        this.arguments = new Object[argumentCount + 1];
    }

    /** acquire */
    public static RoomSQLiteQuery d(int argumentCount, String sql) {
        return new RoomSQLiteQuery(argumentCount, sql);
    }

    public String getSql() {
        return sql;
    }

    public int getArgCount() {
        return arguments.length - 1;
    }

    public void bindNull(int index) {
        arguments[index] = null;
    }

    public void bindLong(int index, long value) {
        arguments[index] = value;
    }

    public void bindString(int index, String value) {
        arguments[index] = value;
    }

    /** Takes over the arguments of another query, at the same positions. */
    public void copyArgumentsFrom(RoomSQLiteQuery other) {
        System.arraycopy(other.arguments, 1, arguments, 1, Math.min(other.getArgCount(), getArgCount()));
    }

    /** Binds the stored arguments to a compiled framework program. */
    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index < arguments.length; index++) {
            final Object value = arguments[index];
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else {
                program.bindString(index, (String) value);
            }
        }
    }

    /** The query objects are not pooled, so there is nothing to hand back. */
    public void release() {
    }
}
