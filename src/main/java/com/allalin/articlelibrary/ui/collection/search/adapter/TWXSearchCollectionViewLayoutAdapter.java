/*
 * Shows search results. search stores the query and both styles, then queues execute on the
 * database helper. execute turns the ids found for the query into this project's content items,
 * tags each with the cell style, and passes them to processContentItems.
 * preparingContentItemsAreDone receives the prepared items, lays them out with a calculator only
 * when there are some, and reports their count to the listener.
 */
package com.allalin.articlelibrary.ui.collection.search.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.allalin.articlelibrary.data.room.RoomExecutor;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;
import com.allalin.articlelibrary.kits.TWXPixelKit;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.articlelibrary.ui.collection.browse.calculator.TWXNewBrowseCalculator;
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the content items that the project's search database finds for a query, in the order it
 * gives them, each in the project's search cell style.
 */
public final class TWXSearchCollectionViewLayoutAdapter extends TWXBaseCollectionAdapter implements RoomExecutor {

    /**
     * These are set by search and read later by execute and preparingContentItemsAreDone, so
     * search must run before either of them.
     */
    private String query;
    private TWXCollectionStyle style;
    private TWXItemStyle cellStyle;
    /**
     * Created for the first non-empty result and reused for later searches.
     */
    private TWXNewBrowseCalculator calculator;

    public TWXSearchCollectionViewLayoutAdapter(final String tag, final TWXProject project, final Context context,
                                                final CollectionAdapterListener listener,
                                                final TWXWebViewListener twxWebViewListener, final ActivityResultLauncher<Intent> launcher) {
        super(tag, project, context, listener, twxWebViewListener, launcher);
    }

    /** Searches for the query and shows what is found in the styles. */
    public void search(final String query, final TWXCollectionStyle style, final TWXItemStyle cellStyle) {
        this.query = query;
        this.style = style;
        this.cellStyle = cellStyle;
        TWXDatabaseHelper.INSTANCE.executeTask(getContext(), this);
    }

    @Override
    public void execute(final TWXDatabase database) {
        setFonts(database.fontsDao().getAll());
        final List<TWXContentItemWithRelation> found = new ArrayList<>();
        // Ids are taken in the order the search returns them, and the found list keeps that order.
        for (String id : TWXDatabaseHelper.INSTANCE.search(getContext(), query, getProject())) {
            final TWXContentItem item = database.itemDao().getById(id);
            // An id with no stored item, or whose item belongs to another project, is skipped.
            if (item != null && getProject().getId().equals(item.getProjectId())) {
                final TWXContentItemWithRelation relation = new TWXContentItemWithRelation();
                relation.setItem(item);
                // Each relation gets its own single-element list holding the cell style, which
                // getStyle reads back.
                relation.setItemStyle(Collections.singletonList(cellStyle));
                found.add(relation);
            }
        }
        processContentItems(found);
    }

    @Override
    public boolean allowWebContent() {
        return false;
    }

    @Override
    public TWXIStyle getStyle(final TWXContentItemWithRelation relation) {
        // A null or empty style list gives null.
        return relation.getItemStyle() == null || relation.getItemStyle().isEmpty() ? null : relation.getItemStyle().get(0);
    }

    @Override
    public void preparingContentItemsAreDone(final List<TWXContentItemWithRelation> contentItems) {
        setItems(contentItems);
        // An empty result skips the calculator, so style is not read then, yet size 0 is still
        // reported below.
        if (!contentItems.isEmpty()) {
            if (calculator == null) {
                calculator = new TWXNewBrowseCalculator(getContext());
            }
            // Columns and spacing come from the collection style on every search, since a new
            // search may bring new styles.
            calculator.setNumberOfColumns(style.getNumberOfColumns());
            calculator.setSpacing(TWXPixelKit.INSTANCE.scaledPixel((float) style.getSpacingVertical(), getContext()));
            calculator.setManager((TWXFreeFlowLayoutManager) getRecyclerView().getLayoutManager());
            calculator.setItems(contentItems);
            calculator.start(contentItems.size());
        }
        // The size is reported on every pass, after the frames have been calculated for a
        // non-empty result.
        getListener().onNewSize(contentItems.size(), true, getTag());
    }
}
