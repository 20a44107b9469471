/*
 * Describes the sizing result of an offline download for one id: article count, bytes still to
 * download, total size and a maximum size, plus per-key maps of file sizes (long) and image sizes
 * (int). Every field except throwable is final and set once in the constructor, which rejects a
 * null id or a null map. setThrowable returns the same instance, so an error can be attached and
 * the object passed on in one expression.
 */
package com.allalin.articlelibrary.data.download.models;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TWXOfflineInfo {
    public static final Companion Companion = new Companion(null);
    /**
     * Exposed as a shared error string; nothing in this class reads it.
     */
    public static final String ERROR_NOT_ENOUGH_SPACE = "ERROR_NOT_ENOUGH_SPACE";
    private final int articleCount;
    private final Map<String, Long> fileSizes;
    private final String id;
    private final Map<String, Integer> imageSizes;
    private final long maxSize;
    private Throwable throwable;
    private final long toDownload;
    private final long totalSize;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TWXOfflineInfo(String id, int articleCount, long toDownload, long totalSize, long maxSize, Map<String, Long> fileSizes, Map<String, Integer> imageSizes) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fileSizes, "fileSizes");
        Intrinsics.checkNotNullParameter(imageSizes, "imageSizes");
        this.id = id;
        this.articleCount = articleCount;
        this.toDownload = toDownload;
        this.totalSize = totalSize;
        this.maxSize = maxSize;
        // Both maps are stored by reference without copying, so later changes made by the caller
        // show through the getters.
        this.fileSizes = fileSizes;
        this.imageSizes = imageSizes;
    }

    public final int getArticleCount() {
        return this.articleCount;
    }

    public final Map<String, Long> getFileSizes() {
        return this.fileSizes;
    }

    public final String getId() {
        return this.id;
    }

    public final Map<String, Integer> getImageSizes() {
        return this.imageSizes;
    }

    public final long getMaxSize() {
        return this.maxSize;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final long getToDownload() {
        return this.toDownload;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final TWXOfflineInfo setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }
}
