/* Stand-in for androidx.sqlite's SupportSQLiteStatement under an invented name: a compiled statement that takes bound values. */
package sqlite;

public interface BoundStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    int executeUpdateDelete();
}
