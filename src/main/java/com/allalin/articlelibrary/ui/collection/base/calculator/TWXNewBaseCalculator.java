package com.allalin.articlelibrary.ui.collection.base.calculator;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.kits.TWXPixelKit;
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Works out the frame of every cell of a collection: the columns share the manager's width with
 * the spacing around them; a cell is as wide as its style's column span and as high as its row
 * height times its row span, and goes where the columns it spans end highest.
 */
public abstract class TWXNewBaseCalculator implements TWXFreeFlowLayoutManager.FrameCalculator {

    private final Context context;
    private int numberOfColumns = 1;
    private int spacing;
    private TWXFreeFlowLayoutManager manager;

    public TWXNewBaseCalculator(@NonNull final Context context) {
        this.context = context;
    }

    /** The style of the cell at the position, or null when it has none. */
    public abstract TWXIStyle getItemStyle(int position);

    /** Whether the cell stays laid out while it is out of sight. */
    public boolean keepOnScreen(final int position) {
        return false;
    }

    /**
     * Gives the manager the frames of count cells. False when there is no manager or it has no
     * width yet: the manager then asks again once it is laid out.
     */
    @Override
    public boolean start(final int count) {
        if (manager == null) {
            return false;
        }
        manager.setCalculator(this);
        final int width = manager.getWidth();
        if (width <= 0 || numberOfColumns <= 0) {
            return false;
        }
        final int columnWidth = (width - spacing * (numberOfColumns + 1)) / numberOfColumns;
        final int[] columnBottoms = new int[numberOfColumns];
        Arrays.fill(columnBottoms, spacing);
        final List<Rect> frames = new ArrayList<>();
        final Set<Integer> kept = new HashSet<>();
        for (int position = 0; position < count; position++) {
            final TWXIStyle style = getItemStyle(position);
            double colSpan = 1;
            double rowSpan = 1;
            double rowHeight = 0;
            if (style instanceof TWXItemStyle) {
                colSpan = ((TWXItemStyle) style).getColSpan();
                rowSpan = Math.max(1, ((TWXItemStyle) style).getRowSpan());
                rowHeight = ((TWXItemStyle) style).getRowHeight();
            }
            final int span = Math.max(1, Math.min(numberOfColumns, (int) Math.round(colSpan)));
            // Without a row height a cell is as high as it is wide.
            final int rows = (int) Math.round(rowSpan);
            final int height = rowHeight > 0
                    ? TWXPixelKit.INSTANCE.scaledPixel((float) rowHeight, context) * rows + spacing * (rows - 1)
                    : span * columnWidth + (span - 1) * spacing;
            int column = 0;
            int top = Integer.MAX_VALUE;
            for (int first = 0; first + span <= numberOfColumns; first++) {
                int spanTop = 0;
                for (int index = first; index < first + span; index++) {
                    spanTop = Math.max(spanTop, columnBottoms[index]);
                }
                if (spanTop < top) {
                    top = spanTop;
                    column = first;
                }
            }
            final int left = spacing + column * (columnWidth + spacing);
            frames.add(new Rect(left, top, left + span * columnWidth + (span - 1) * spacing, top + height));
            for (int index = column; index < column + span; index++) {
                columnBottoms[index] = top + height + spacing;
            }
            if (keepOnScreen(position)) {
                kept.add(position);
            }
        }
        manager.setFrames(frames, kept, width);
        return true;
    }

    public final Context getContext() {
        return context;
    }

    public final int getNumberOfColumns() {
        return numberOfColumns;
    }

    public final void setNumberOfColumns(final int numberOfColumns) {
        this.numberOfColumns = numberOfColumns;
    }

    public final int getSpacing() {
        return spacing;
    }

    public final void setSpacing(final int spacing) {
        this.spacing = spacing;
    }

    public final TWXFreeFlowLayoutManager getManager() {
        return manager;
    }

    public final void setManager(final TWXFreeFlowLayoutManager manager) {
        this.manager = manager;
    }
}
