/* Stand-in for media3's Util.SDK_INT. */
package base;

import android.os.Build;

public final class Platform {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
