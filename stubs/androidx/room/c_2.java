/* Stand-in for Room's DatabaseConfiguration under its shrunk name: the fields the generated open helper reads. */
package androidx.room;

import android.content.Context;

public class c_2 {
    /** context */
    public final Context a;
    /** name (here an absolute path) */
    public final String b;

    public c_2(Context context, String name) {
        this.a = context;
        this.b = name;
    }
}
