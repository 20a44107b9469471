/* Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its shrunk name. */
package E1;

public interface b_2 {
    /** The writable database, opened (and created or upgraded) on first use. */
    a_2 c();

    void close();
}
