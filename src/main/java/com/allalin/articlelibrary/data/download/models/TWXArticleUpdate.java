/*
 * Holds one progress update for a content item. The tag and item are fixed and checked non-null at
 * construction. The stage code, progress and throwable are plain mutable fields that setters can
 * change afterwards. Because a stage is a bare int, any value is accepted, not only the STAGE_
 * constants.
 */
package com.allalin.articlelibrary.data.download.models;

import com.allalin.articlelibrary.data.room.models.TWXContentItem;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TWXArticleUpdate implements Serializable {
    /**
     * Stage codes are distinct but not contiguous (0, 1, 2, 4, 5, 6 and 112), so they work as
     * labels for equality checks, not as a numeric range.
     */
    public static final int STAGE_ARTICLE_ADDED = 1;
    public static final int STAGE_ARTICLE_CANCELED = 5;
    public static final int STAGE_ARTICLE_COMPLETED = 4;
    public static final int STAGE_ARTICLE_CREATED = 0;
    public static final int STAGE_ARTICLE_ERROR = 112;
    public static final int STAGE_ARTICLE_PROGRESS = 2;
    public static final int STAGE_IMAGE_COMPLETED = 6;
    public static final Companion Companion = new Companion(null);
    private final TWXContentItem item;
    /**
     * The constructor does not set progress or throwable, so a new update reports progress 0 and a
     * null throwable until the setters run.
     */
    private int progress;
    private int stage;
    private Throwable throwable;
    private final String tag;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TWXArticleUpdate(String tag, TWXContentItem item, int stage) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(item, "item");
        this.tag = tag;
        this.item = item;
        this.stage = stage;
    }

    public final TWXContentItem getItem() {
        return this.item;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getStage() {
        return this.stage;
    }

    public final String getTag() {
        return this.tag;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setStage(int stage) {
        this.stage = stage;
    }

    public final void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
