/* Stand-in for Google measurement's log channel: writes a message and its arguments to the Android log at one level. */
package measurement;

import android.util.Log;

public class LogChannel {
    private final int priority;
    private final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void logText(String msg) {
        Log.println(priority, tag, msg);
    }

    public void logOneArg(Object arg, String msg) {
        Log.println(priority, tag, msg + ": " + arg);
    }

    public void logTwoArgs(Object first, Object second, String msg) {
        Log.println(priority, tag, msg + ": " + first + ", " + second);
    }

    public void logThreeArgs(String msg, Object first, Object second, Object third) {
        Log.println(priority, tag, msg + ": " + first + ", " + second + ", " + third);
    }
}
