/* Stand-in for media3's Log and Assertions helpers. */
package base;

import android.util.Log;

public final class Debug {
    private Debug() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
