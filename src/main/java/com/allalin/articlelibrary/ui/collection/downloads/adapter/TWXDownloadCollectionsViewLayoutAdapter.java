/*
 * Collects content items of every offline collection from the Room database, gives each the single
 * cell style, sorts them newest first and hands them to a download calculator that lays them out
 * in a free-flow grid. updateCollectionAndStyle must be called first: it stores the collection
 * style, cell style and completion callback, then queues this adapter as a database task whose
 * execute reads them. execute either reports NOTHING_DOWNLOADED at once or passes the sorted list
 * to processContentItems. preparingContentItemsAreDone then configures the calculator, updates the
 * list and reports DOWNLOADED.
 */
package com.allalin.articlelibrary.ui.collection.downloads.adapter;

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
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXCustomFont;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;
import com.allalin.articlelibrary.kits.TWXPixelKit;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.articlelibrary.ui.collection.downloads.calculator.TWXDownloadBrowseCalculator;
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public final class TWXDownloadCollectionsViewLayoutAdapter extends TWXBaseCollectionAdapter implements
        RoomExecutor {

    /**********************************************************************************************
     * Public Static Variables
     **********************************************************************************************/

    public static final String DOWNLOADED = "DOWNLOADED";
    /**
     * These two strings are the only values this adapter passes to the completion callback.
     */
    public static final String NOTHING_DOWNLOADED = "NOTHING DOWNLOADED";
    public static final Companion Companion = new Companion();

    /**********************************************************************************************
     * Private Variables
     **********************************************************************************************/

    private TWXCallbackCompletion callback;
    /**
     * Supplies the column count and vertical spacing for the grid; only a non-null style starts a
     * load.
     */
    private TWXCollectionStyle style;
    /**
     * Cast to TWXItemStyle and attached to every loaded item, so it must be an item style.
     */
    private TWXIStyle cellStyle;
    /**
     * Created on the first finished preparation with the cell style of that moment and kept
     * afterwards, so a later cell style does not reach it.
     */
    private TWXDownloadBrowseCalculator calculator;

    /**********************************************************************************************
     * Constructors
     **********************************************************************************************/

    public TWXDownloadCollectionsViewLayoutAdapter(
            final String pageFolder,
            final TWXProject project,
            final Context context,
            final CollectionAdapterListener listener,
            final TWXWebViewListener twxWebViewListener,
            final ActivityResultLauncher<Intent> launcher
    ) {
        super(pageFolder, project, context, listener, twxWebViewListener, launcher);
    }

    /**********************************************************************************************
     * Overridden Methods
     **********************************************************************************************/

    @Override
    public void execute(final TWXDatabase db) {

        List<TWXContentItemWithRelation> items = new ArrayList<>();
        // A null entry fails the instanceof test, so three fonts with one null give a filtered
        // size of two, and the whole font list is replaced by null.
        List<TWXCustomFont> fonts = db.fontsDao().getAll();

        // Only use the fonts when every entry is a valid custom font
        setFonts(fonts == null ? null : fonts.size() == fonts.parallelStream()
                .filter(t -> t instanceof TWXCustomFont)
                .collect(Collectors.toList()).size() ?
                fonts.parallelStream().filter(t -> (t instanceof TWXCustomFont)).collect(
                        Collectors.toList()) : null);

        // One shared single-element list serves as the style list of every item.
        List<TWXItemStyle> itemStyles = new ArrayList<>();
        itemStyles.add((TWXItemStyle) cellStyle);

        List<TWXCollection> collections = db.collectionsDao().getAll();
        // Collections that are null or not marked offline are skipped.
        for (int i = 0; i < collections.size(); i++) {
            if (collections.get(i) != null &&
                    collections.get(i).isOffline()) {

                List<TWXContentItemWithRelation> contentItemWithRelations = db.browseDao()
                        .getContentItemWithRelation(
                                collections.get(i).getId()
                        );

                if (contentItemWithRelations != null && !contentItemWithRelations.isEmpty()) {
                    for (TWXContentItemWithRelation contentItemWithRelation :
                            contentItemWithRelations) {

                        // This query depends only on the project and the collection, not on the
                        // current item, so all items of one collection are either kept together or
                        // skipped together.
                        List<TWXContentItem> contentItems =
                                db.itemDao().getAllFromCollectionId(
                                        getProject().getId(),
                                        collections.get(i).getId());

                        if (!contentItems.isEmpty()) {
                            contentItemWithRelation.setItemStyle(itemStyles);
                            // Duplicates, as judged by the item's equals, are added once, keeping
                            // the first occurrence.
                            if (!items.contains(contentItemWithRelation))
                                items.add(contentItemWithRelation);
                        }
                    }
                }
            }
        }
        // With nothing found, the callback gets NOTHING_DOWNLOADED and processing is not started.
        if (items.isEmpty()) {
            callback.complete(NOTHING_DOWNLOADED);
            return;
        }
        processContentItems(sortContentItemWithRelationsByOnPublishedDesc(items));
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
    public void preparingContentItemsAreDone(
            final List<TWXContentItemWithRelation> contentItems
    ) {

        if (calculator == null) {
            calculator = new TWXDownloadBrowseCalculator(getContext(), cellStyle);
        }

        if (!contentItems.isEmpty()) {
            // The recycler view's layout manager must be a TWXFreeFlowLayoutManager. The
            // calculator is fully configured before items are set and start runs.
            calculator.setManager((TWXFreeFlowLayoutManager) getRecyclerView().getLayoutManager());
            calculator.setNumberOfColumns(style.getNumberOfColumns());
            // Vertical spacing from the collection style is scaled to pixels for the current
            // context before use.
            calculator.setSpacing(TWXPixelKit.INSTANCE.scaledPixel(
                    (float) style.getSpacingVertical(), getContext()));
            calculator.setItems(contentItems);
            calculator.start(contentItems.size());
            setItems(contentItems);

            // The result of start chooses between announcing the new item count and reloading the
            // whole recycler view.
            if (calculator.start(contentItems.size())) {
                getListener().onNewSize(contentItems.size(), true, getTag());
            } else {
                getListener().reloadRecyclerView();
            }

        } else {
            // An empty list still reports a size of zero, and DOWNLOADED is sent below in both
            // branches.
            getListener().onNewSize(0, true, getTag());
        }
        callback.complete(DOWNLOADED);
    }

    /**
     * Only the first attached style is used; items loaded by execute carry just the cell style, so
     * they return it.
     */
    @Override
    public TWXIStyle getStyle(final TWXContentItemWithRelation contentItemWithRelation) {
        if (contentItemWithRelation.getItemStyle() != null &&
                !contentItemWithRelation.getItemStyle().isEmpty())
            return contentItemWithRelation.getItemStyle().get(0);
        return null;
    }

    /**********************************************************************************************
     * Own Methods
     **********************************************************************************************/

    public final void updateCollectionAndStyle(
            final TWXCollectionStyle style,
            final TWXIStyle cellStyle,
            final String entitlementToken,
            final TWXCallbackCompletion callback
    ) {
        // All fields are stored before the task is queued, since execute and the later preparation
        // read them.
        this.style = style;
        this.cellStyle = cellStyle;
        getProject().setEntitlementToken(entitlementToken);
        this.callback = callback;
        // With a null style this call loads nothing and does not reach the callback.
        if (style != null)
            TWXDatabaseHelper.INSTANCE.executeTask(getContext(), this);
    }

    /**********************************************************************************************
     * Private Methods
     **********************************************************************************************/

    private List<TWXContentItemWithRelation> sortContentItemWithRelationsByOnPublishedDesc(List<TWXContentItemWithRelation> items) {
        if (items != null) {
            // Newest first: by publish date, or by creation date for an unpublished one
            Collections.sort(items, (a, b) -> {
                // Each item must have at least one collection, and only the first one is compared.
                // An item is dated by its publishedOn, or by its createdOn when publishedOn is 0, so
                // the order holds across a mix of both. Example: publishedOn 300 and 100 puts the
                // 300 item first. publishedOn 0 with createdOn 50 against publishedOn 300 with
                // createdOn 80 puts the publishedOn 300 item first.
                int aDate = a.getCollections().get(0).getPublishedOn() == 0 ? a.getCollections().get(0).getCreatedOn() : a.getCollections().get(0).getPublishedOn();
                int bDate = b.getCollections().get(0).getPublishedOn() == 0 ? b.getCollections().get(0).getCreatedOn() : b.getCollections().get(0).getPublishedOn();
                // Passing bDate first gives descending order; Collections.sort is stable, so items
                // with equal dates keep their order from execute.
                return Integer.compare(bDate, aDate);
            });
        }
        return items;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
