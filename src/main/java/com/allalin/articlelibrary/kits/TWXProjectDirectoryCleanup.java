package com.allalin.articlelibrary.kits;

import android.content.Context;

import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import java.io.File;
import java.util.List;

/**
 * The cleanup body of a project directory: the entries named after a content item that the database
 * no longer holds are deleted, and their sizes are added to freedBytes[0].
 */
public final class TWXProjectDirectoryCleanup {
    private TWXProjectDirectoryCleanup() {
    }

    public static void runCleanup(List<File> entries, Context context, long[] freedBytes, TWXDatabase database) {
        for (File entry : entries) {
            String name = entry.getName();
            String itemId = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
            if (database.itemDao().hasContentItem(itemId)) {
                continue;
            }
            long size = size(entry);
            if (TWXFileKit.INSTANCE.deleteRecursive(entry)) {
                freedBytes[0] += size;
                TWXLogger.INSTANCE.debug("Removed " + entry + " from " + context.getPackageName());
            }
        }
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
