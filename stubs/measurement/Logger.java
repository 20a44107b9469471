/* Stand-in for Google measurement's logger: one channel per level; the service's own errors go under their own tag. */
package measurement;

import android.util.Log;

public class Logger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE, "FA");
    public final LogChannel serviceError = new LogChannel(Log.ERROR, "FA-SVC");
    public final LogChannel error = new LogChannel(Log.ERROR, "FA");
    public final LogChannel monitoredError = new LogChannel(Log.ERROR, "FA-Monitor");
    public final LogChannel serviceWarning = new LogChannel(Log.WARN, "FA-SVC");
    public final LogChannel warning = new LogChannel(Log.WARN, "FA");
    public final LogChannel monitoredWarning = new LogChannel(Log.WARN, "FA-Monitor");
    public final LogChannel info = new LogChannel(Log.INFO, "FA");
    public final LogChannel debug = new LogChannel(Log.DEBUG, "FA");
}
