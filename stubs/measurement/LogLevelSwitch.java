/*
 * Stand-in for a shrinker's switch map over the measurement log level enum (VERBOSE, ERROR, WARN, INFO, DEBUG):
 * the ordinal's case number.
 */
package measurement;

public final class LogLevelSwitch {
    private LogLevelSwitch() {
    }

    public static int[] levels = {1, 2, 3, 4, 5};
}
