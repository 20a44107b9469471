/* Stand-in for Sentry's SentryOptions: the settings t1_2 and the other stand-ins read. */
package io.sentry;

import android.util.Log;

public class SentryOptions {
    private final JsonSerializer serializer = new JsonSerializer();
    private ILogger logger = new AndroidLogger();
    private String spotlightConnectionUrl;
    private String cacheDirPath;

    public long getFlushTimeoutMillis() {
        return 2000;
    }

    /** Where Spotlight envelopes go; null leaves the choice to the caller's default. */
    public String getSpotlightConnectionUrl() {
        return spotlightConnectionUrl;
    }

    public void setSpotlightConnectionUrl(String spotlightConnectionUrl) {
        this.spotlightConnectionUrl = spotlightConnectionUrl;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    public JsonSerializer getSerializer() {
        return serializer;
    }

    public ILogger getLogger() {
        return logger;
    }

    /** Logs to Android's log under the tag "Sentry". */
    private static final class AndroidLogger implements ILogger {
        @Override
        public void log(SentryLevel level, String message, Throwable error) {
            Log.println(priority(level), "Sentry", message + '\n' + Log.getStackTraceString(error));
        }

        @Override
        public void log(SentryLevel level, String format, Object... args) {
            Log.println(priority(level), "Sentry", String.format(format, args));
        }

        private static int priority(SentryLevel level) {
            return level == SentryLevel.ERROR ? Log.ERROR : Log.DEBUG;
        }
    }
}
