/*
 * Answers the base calculator's per-position style query from the list given by setItems, so the
 * frames it computes follow that list's length and every cell in it gets the same style.
 */
package com.allalin.articlelibrary.ui.collection.downloads.calculator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;
import com.allalin.articlelibrary.ui.collection.base.calculator.TWXNewBaseCalculator;

import java.util.List;

/**
 * Calculator of the downloads and library lists: every cell takes the one cell style of the
 * screen.
 */
public final class TWXDownloadBrowseCalculator extends TWXNewBaseCalculator {

    private final TWXIStyle cellStyle;
    private List<TWXContentItemWithRelation> items;

    public TWXDownloadBrowseCalculator(@NonNull final Context context, final TWXIStyle cellStyle) {
        super(context);
        this.cellStyle = cellStyle;
    }

    @Override
    public TWXIStyle getItemStyle(final int position) {
        // Positions outside the list, and every position before setItems is called, get null,
        // which the base lays out one column wide and as high as it is wide.
        return items != null && position >= 0 && position < items.size() ? cellStyle : null;
    }

    public void setItems(final List<TWXContentItemWithRelation> items) {
        this.items = items;
    }
}
