/* Stand-in for Room's RoomOpenHelper.Delegate under its shrunk name: the generated schema steps of one database. */
package androidx.room;

import E1.a_2;

public abstract class q_2 {
    public final int version;

    public q_2(int version) {
        this.version = version;
    }

    public abstract void createAllTables(a_2 db);

    public abstract void dropAllTables(a_2 db);

    public abstract void onCreate(a_2 db);

    public abstract void onOpen(a_2 db);

    public void onPreMigrate(a_2 db) {
    }

    public void onPostMigrate(a_2 db) {
    }

    public abstract r_2 onValidateSchema(a_2 db);
}
