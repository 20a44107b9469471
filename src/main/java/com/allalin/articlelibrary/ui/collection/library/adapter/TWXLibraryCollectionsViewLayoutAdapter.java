/*
 * Loads the library list on the database executor and lays it out. updateCollectionAndStyle stores
 * the styles and callback, then queues execute. execute gathers every item of each free collection
 * of the project, tags each item with the one cell style, and passes the list to
 * processContentItems. preparingContentItemsAreDone receives the prepared items, sizes the reused
 * calculator, starts it, and then reports to the listener and the callback. The fields stored by
 * updateCollectionAndStyle are read in those later steps, so that method has to run first.
 */
package com.allalin.articlelibrary.ui.collection.library.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.allalin.articlelibrary.data.callbacks.TWXCallbackCompletion;
import com.allalin.articlelibrary.data.room.RoomExecutor;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;
import com.allalin.articlelibrary.kits.TWXPixelKit;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.articlelibrary.ui.collection.downloads.adapter.TWXDownloadCollectionsViewLayoutAdapter;
import com.allalin.articlelibrary.ui.collection.downloads.calculator.TWXDownloadBrowseCalculator;
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the content items that open the project's free collections, all in the library's cell
 * style, and reports through the completion callback as the downloads list does.
 */
public final class TWXLibraryCollectionsViewLayoutAdapter extends TWXBaseCollectionAdapter implements RoomExecutor {

    /**
     * These four are null until updateCollectionAndStyle or the first prepared list fills them;
     * callback, style and cellStyle are read only after the database task has run.
     */
    private TWXCallbackCompletion callback;
    private TWXCollectionStyle style;
    private TWXIStyle cellStyle;
    /**
     * Made for the first prepared list and reused; its manager, columns, spacing and items are set
     * again on every pass.
     */
    private TWXDownloadBrowseCalculator calculator;

    public TWXLibraryCollectionsViewLayoutAdapter(final String pageFolder, final TWXProject project,
                                                  final Context context, final CollectionAdapterListener listener,
                                                  final TWXWebViewListener twxWebViewListener, final ActivityResultLauncher<Intent> launcher) {
        super(pageFolder, project, context, listener, twxWebViewListener, launcher);
    }

    @Override
    public void execute(final TWXDatabase db) {
        setFonts(db.fontsDao().getAll());
        // The cell style must be an item style for this cast. Every gathered item shares this
        // single-element list.
        final List<TWXItemStyle> itemStyles = Collections.singletonList((TWXItemStyle) cellStyle);
        final List<TWXContentItemWithRelation> items = new ArrayList<>();
        for (TWXCollection collection : db.collectionsDao().getByProjectId(getProject().getId())) {
            // Boolean.TRUE.equals counts a null free flag as not free, so such a collection adds
            // no items.
            if (Boolean.TRUE.equals(collection.isFree())) {
                for (TWXContentItemWithRelation relation : db.browseDao().getContentItemWithRelation(collection.getId())) {
                    relation.setItemStyle(itemStyles);
                    items.add(relation);
                }
            }
        }
        processContentItems(items);
    }

    @Override
    public boolean allowWebContent() {
        return true;
    }

    @Override
    public boolean showsDownloadIcon() {
        return true;
    }

    @Override
    public void preparingContentItemsAreDone(final List<TWXContentItemWithRelation> contentItems) {
        if (calculator == null) {
            calculator = new TWXDownloadBrowseCalculator(getContext(), cellStyle);
        }
        // The recycler's layout manager has to be a TWXFreeFlowLayoutManager or this cast throws.
        calculator.setManager((TWXFreeFlowLayoutManager) getRecyclerView().getLayoutManager());
        calculator.setNumberOfColumns(style.getNumberOfColumns());
        // The vertical spacing is scaled to pixels and then used by the calculator both around
        // columns and between rows.
        calculator.setSpacing(TWXPixelKit.INSTANCE.scaledPixel((float) style.getSpacingVertical(), getContext()));
        calculator.setItems(contentItems);
        setItems(contentItems);
        // An empty list reports size 0 without calculating. Otherwise start returns false when the
        // manager is missing or has no width yet, and the listener is asked to reload the recycler
        // view instead.
        if (contentItems.isEmpty() || calculator.start(contentItems.size())) {
            getListener().onNewSize(contentItems.size(), true, getTag());
        } else {
            getListener().reloadRecyclerView();
        }
        // The callback hears NOTHING_DOWNLOADED for an empty list and DOWNLOADED otherwise,
        // whichever layout branch ran above.
        callback.complete(contentItems.isEmpty() ? TWXDownloadCollectionsViewLayoutAdapter.NOTHING_DOWNLOADED
                : TWXDownloadCollectionsViewLayoutAdapter.DOWNLOADED);
    }

    @Override
    public TWXIStyle getStyle(final TWXContentItemWithRelation contentItemWithRelation) {
        final List<TWXItemStyle> styles = contentItemWithRelation.getItemStyle();
        // Items built by execute carry a single-element list, so this gives the cell style; a null
        // or empty list gives null.
        return styles == null || styles.isEmpty() ? null : styles.get(0);
    }

    /** Lists the items anew in the style; with no style nothing is listed. */
    public void updateCollectionAndStyle(final TWXCollectionStyle style, final TWXIStyle cellStyle,
                                         final String entitlementToken, final TWXCallbackCompletion callback) {
        this.style = style;
        this.cellStyle = cellStyle;
        this.callback = callback;
        // The token is set on the project even when style is null and nothing is loaded.
        getProject().setEntitlementToken(entitlementToken);
        // Without a style no task is queued, so the list stays as it was and the callback is not
        // called.
        if (style != null) {
            TWXDatabaseHelper.INSTANCE.executeTask(getContext(), this);
        }
    }
}
