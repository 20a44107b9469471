/*
 * Answers per-position layout questions for the browse grid from a list handed in through
 * setItems. It gives the style to use for a cell and whether a cell must stay on screen.
 */
package com.allalin.articlelibrary.ui.collection.browse.calculator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;
import com.allalin.articlelibrary.ui.collection.base.calculator.TWXNewBaseCalculator;

import java.util.List;
import java.util.Locale;

public final class TWXNewBrowseCalculator extends TWXNewBaseCalculator {

    private List<TWXContentItemWithRelation> items;

    public TWXNewBrowseCalculator(@NonNull final Context context) {
        super(context);
    }

    @Override
    public TWXIStyle getItemStyle(int position) {
        // Out-of-range positions, a missing list or an item without styles all give null;
        // otherwise only the first style counts.
        if (items != null && position >= 0 && position < items.size()) {
            if (items.get(position).getItemStyle() != null &&
                    !items.get(position).getItemStyle().isEmpty())
                return items.get(position).getItemStyle().get(0);
        }
        return null;
    }

    public final List<TWXContentItemWithRelation> getItems() {
        return items;
    }

    @Override
    public boolean keepOnScreen(final int position) {
        // Unlike getItemStyle, this does not check for a null list, so setItems must run first.
        if (position >= 0 && position < items.size()) {
            String contentType = items.get(position).getItem().getContentType().toLowerCase(
                    Locale.ROOT);
            // Matching is case-insensitive and by substring, so a content type of WebViewer or
            // text-webviewer both keep the cell.
            return contentType.contains("webviewer");
        }
        return false;
    }

    public final void setItems(List<TWXContentItemWithRelation> items) {
        this.items = items;
    }
}
