/* Stand-in for androidx.sqlite's SupportSQLiteDatabase under its shrunk name and shrunk members. */
package E1;

import android.database.Cursor;

public interface a_2 {
    /** execSQL */
    void p(String sql);

    /** query without arguments */
    Cursor d0(String sql);

    /** inTransaction */
    boolean H();
}
