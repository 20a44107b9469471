package com.allalin.articlelibrary.ui.collection.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXCustomFont;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;
import com.allalin.articlelibrary.ui.collection.base.viewholders.TWXErrorViewHolder;
import com.allalin.articlelibrary.ui.collection.base.viewholders.itemstyle.TWXItemStyleViewHolder;
import com.allalin.articlelibrary.ui.collection.base.viewholders.itemstyle.TWXItemStyleWebViewHolder;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;
import com.allalin.pageslibrary.views.viewpager.TWXViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The cells of a collection screen. A subclass loads the content items (with their styles) and
 * hands them to processContentItems; they reach preparingContentItemsAreDone on the main thread.
 * A cell without a style is an error cell; a web viewer item is a web cell when the subclass
 * allows web content; any other item is an item-style cell.
 */
public abstract class TWXBaseCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int KIND_ERROR = 0;
    public static final int KIND_ITEM_STYLE = 1;
    public static final int KIND_WEB = 2;

    private final TWXProject project;
    private final Context context;
    private final CollectionAdapterListener listener;
    private final TWXWebViewListener twxWebViewListener;
    private final ActivityResultLauncher<Intent> launcher;
    private final ConstraintSet centerSet = new ConstraintSet();
    private final ConstraintSet noCenterSet = new ConstraintSet();
    private final ConstraintSet centerButCenterInvisible = new ConstraintSet();
    private TWXCollection collection;
    private RecyclerView recyclerView;
    private String tag;
    private List<TWXContentItemWithRelation> items = new ArrayList<>();
    private List<TWXCustomFont> fonts;
    private List<TWXContentItemWithRelation> contentItems;

    public TWXBaseCollectionAdapter(
            @NonNull final String collectionIdOrPageFolder,
            @NonNull final TWXProject project,
            @NonNull final Context context,
            @NonNull final CollectionAdapterListener listener,
            final TWXWebViewListener twxWebViewListener,
            final ActivityResultLauncher<Intent> launcher
    ) {
        this.project = project;
        this.context = context;
        this.listener = listener;
        this.twxWebViewListener = twxWebViewListener;
        this.launcher = launcher;
    }

    public abstract boolean allowWebContent();

    /** Whether the cells of items that open a collection show the download icon. */
    public boolean showsDownloadIcon() {
        return false;
    }

    public abstract TWXIStyle getStyle(TWXContentItemWithRelation contentItemWithRelation);

    /** Called on the main thread with the items processContentItems was given. */
    public abstract void preparingContentItemsAreDone(List<TWXContentItemWithRelation> contentItems);

    /** Hands the loaded items (none for null) to preparingContentItemsAreDone on the main thread. */
    public final void processContentItems(final List<TWXContentItemWithRelation> contentItems) {
        final List<TWXContentItemWithRelation> list =
                contentItems == null ? new ArrayList<>() : new ArrayList<>(contentItems);
        new Handler(Looper.getMainLooper()).post(() -> preparingContentItemsAreDone(list));
    }

    /** Puts the collection, as the database now has it, in the rows that open it. */
    public final void updateCollectionIsOffline(final TWXContentItem item, final TWXCollection collection) {
        for (TWXContentItemWithRelation relation : items) {
            if (relation.getItem() == null || !relation.getItem().getId().equals(item.getId())
                    || relation.getCollections() == null) {
                continue;
            }
            final List<TWXCollection> collections = new ArrayList<>(relation.getCollections());
            for (int index = 0; index < collections.size(); index++) {
                if (collections.get(index).getId().equals(collection.getId())) {
                    collections.set(index, collection);
                }
            }
            relation.setCollections(collections);
        }
    }

    /** The content items of a collection of this project; runs on the database's thread. */
    public final List<TWXContentItem> getContentItemsWithCollection(final String collectionId) {
        return TWXDatabaseHelper.INSTANCE.getDatabase(context).itemDao()
                .getAllFromCollectionId(project.getId(), collectionId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        final TWXContentItemWithRelation relation = items.get(position);
        if (getStyle(relation) == null) {
            return KIND_ERROR;
        }
        final String contentType = relation.getItem() == null ? null : relation.getItem().getContentType();
        if (allowWebContent() && contentType != null
                && contentType.toLowerCase(Locale.getDefault()).contains("webviewer")) {
            return KIND_WEB;
        }
        return KIND_ITEM_STYLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (viewType == KIND_ERROR) {
            return new TWXErrorViewHolder(new RelativeLayout(context), context);
        }
        if (viewType == KIND_WEB) {
            // The screen showing the cells hears the web cells' full-screen media, swipes and links;
            // their PDF links open through the launcher.
            return new TWXItemStyleWebViewHolder(context, listener, centerSet, noCenterSet,
                    centerButCenterInvisible, null, project, twxWebViewListener,
                    (TWXViewPager.OnViewPager2Listener) context, launcher);
        }
        return new TWXItemStyleViewHolder(context, listener, centerSet, noCenterSet,
                centerButCenterInvisible, project);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TWXItemStyleViewHolder) {
            final TWXContentItemWithRelation relation = items.get(position);
            ((TWXItemStyleViewHolder) holder).onBind(collection, relation.getItem(),
                    (TWXItemStyle) getStyle(relation), fonts);
            ((TWXItemStyleViewHolder) holder).bindDownloadIcon(relation.getItem(),
                    showsDownloadIcon() && relation.getCollections() != null
                            && !relation.getCollections().isEmpty() ? relation.getCollections().get(0) : null);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public final TWXProject getProject() {
        return project;
    }

    public final Context getContext() {
        return context;
    }

    public final CollectionAdapterListener getListener() {
        return listener;
    }

    public final TWXCollection getCollection() {
        return collection;
    }

    public final void setCollection(final TWXCollection collection) {
        this.collection = collection;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(final String tag) {
        this.tag = tag;
    }

    public final List<TWXContentItemWithRelation> getItems() {
        return items;
    }

    public final void setItems(final List<TWXContentItemWithRelation> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final List<TWXCustomFont> getFonts() {
        return fonts;
    }

    public final void setFonts(final List<TWXCustomFont> fonts) {
        this.fonts = fonts;
    }

    public final List<TWXContentItemWithRelation> getContentItems() {
        return contentItems;
    }

    public final void setContentItems(final List<TWXContentItemWithRelation> contentItems) {
        this.contentItems = contentItems;
    }

    /** What the cells tell the screen that shows them. */
    public interface CollectionAdapterListener {
        void onContentItemClicked(TWXContentItem item);

        void onContentItemDownloadIconClicked(TWXContentItem item);

        void onContentItemLongClicked(TWXContentItem item);

        /** The cells of the adapter tagged tag were laid out anew; count is their number. */
        void onNewSize(int count, boolean animate, String tag);

        /** The cells could not be laid out yet: lay the list out again. */
        void reloadRecyclerView();
    }
}
