/* Stand-in for a shrunk AppCompat class whose static field the Application reads only to have the class loaded. */
package g;

import androidx.room.x_2;

public final class p_2 {
    public static x_2 a;

    private p_2() {
    }
}
