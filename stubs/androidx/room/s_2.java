/* Stand-in for androidx.room.RoomSQLiteQuery under its shrunk name and shrunk members. */
package androidx.room;

public class s_2 extends RoomSQLiteQuery {
    private s_2(int argumentCount, String sql) {
        super(argumentCount, sql);
    }

    /** acquire */
    public static s_2 d(int argumentCount, String sql) {
        return new s_2(argumentCount, sql);
    }

    /** bindNull */
    public void z(int index) {
        bindNull(index);
    }

    /** bindString */
    public void q(int index, String value) {
        bindString(index, value);
    }

    /** release */
    public void y() {
        release();
    }
}
