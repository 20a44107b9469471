/* Stand-in for androidx.sqlite's SupportSQLiteStatement under its shrunk name and shrunk members. */
package E1;

public interface e_2 {
    /** bindString */
    void q(int index, String value);

    /** bindNull */
    void z(int index);

    /** bindLong */
    void R(int index, long value);

    /** executeUpdateDelete */
    int u();
}
