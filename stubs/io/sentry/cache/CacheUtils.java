/* Stand-in for Sentry's CacheUtils: stores values as JSON files under the options' cache folder. */
package io.sentry.cache;

import io.sentry.JsonSerializer;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class CacheUtils {
    private CacheUtils() {
    }

    /** Writes entity as JSON to cacheDir/dirName/fileName; does nothing without a cache folder. */
    public static void store(SentryOptions options, Object entity, String dirName, String fileName) {
        File dir = dir(options, dirName);
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // Writes the JSON through the static, org.json-based JsonSerializer.toJson, unlike
            // Sentry's CacheUtils.store, which writes through the options' serializer.
            out.write(JsonSerializer.toJson(entity).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            options.getLogger().log(SentryLevel.ERROR, "Error persisting entity: " + fileName, e);
        }
    }

    /** Deletes cacheDir/dirName/fileName. */
    public static void delete(SentryOptions options, String dirName, String fileName) {
        File dir = dir(options, dirName);
        if (dir != null) {
            new File(dir, fileName).delete();
        }
    }

    private static File dir(SentryOptions options, String dirName) {
        String cacheDirPath = options.getCacheDirPath();
        return cacheDirPath == null ? null : new File(cacheDirPath, dirName);
    }
}
