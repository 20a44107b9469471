/*
 * Shows the project's hamburger menu collection through the shared collection view, and stands
 * between that view's adapter and the listener it was given. configureMenuView must run after the
 * constructor and before any click. It stores the activity and listener that the click callbacks
 * use, then reads the menu and its style from the database. Clicks on action items are handled
 * here. Other clicks, download-icon clicks, long clicks and size changes go to the listener
 * unchanged.
 */
package com.allalin.articlelibrary.ui.menu;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.room.RoomCallback;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity;
import com.allalin.articlelibrary.ui.activities.collection.downloads.TWXDownloadsActivity;
import com.allalin.articlelibrary.ui.activities.collection.library.TWXLibraryActivity;
import com.allalin.articlelibrary.ui.collection.TWXCollectionView;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;

/**
 * The hamburger menu: the items of the project's hamburger menu collection, tagged "menu". An
 * item of type "action" launches the action its content names (as "library") through the
 * screen; any other item opens as it does in a list.
 */
@SuppressLint("ViewConstructor")
public class TWXMenuView extends TWXCollectionView implements TWXBaseCollectionAdapter.CollectionAdapterListener {

    /**
     * Passed to the base view as the tag of this collection view.
     */
    public static final String TAG = "menu";
    /**
     * The content type that marks a menu item as an action instead of content to open.
     */
    private static final String ACTION = "action";

    /**
     * Handed to configureWithCollection together with the collection, so that the menu's web
     * content reports to it.
     */
    private final TWXWebViewListener webViewListener;
    /**
     * Set by configureMenuView, not by the constructor; launchAction needs it, so configuration
     * must come before any item is clicked.
     */
    private TWXBaseCollectionActivity activity;
    private TWXBaseCollectionAdapter.CollectionAdapterListener listener;

    /**
     * The view shows its loading state from the start until configureMenuView has read the menu.
     */
    public TWXMenuView(final TWXBaseCollectionActivity activity, final ActivityResultLauncher<Intent> launcher,
                       final String pageFolder, final TWXProject project, final TWXWebViewListener webViewListener) {
        super(TAG, activity, launcher, R.string.empty, R.string.empty, R.string.reload_button, null);
        this.webViewListener = webViewListener;
        showLoading();
    }

    /** Reads the menu collection and its style, then shows its items. */
    public void configureMenuView(final TWXBaseCollectionActivity activity, final TWXProject project,
                                  final TWXBaseCollectionAdapter.CollectionAdapterListener listener) {
        this.activity = activity;
        this.listener = listener;
        TWXDatabaseHelper.INSTANCE.executeTask(activity, new RoomCallback<Object[]>() {
            @Override
            public Object[] executeQuery(final TWXDatabase database) {
                // The style is looked up only when a menu exists. Both go back in one array, the
                // menu first and then its style.
                final TWXCollection menu = database.collectionsDao().getHamburgerMenuCollection(project.getId());
                return new Object[]{menu, menu == null ? null : database.collectionStyleDao()
                        .getFromCollectionStyleId(project.getId(), menu.getCollectionStyleId())};
            }

            @Override
            public void onResult(final Object[] result) {
                // A project with no menu collection leaves the loading state and shows empty
                // content with a count of zero.
                if (result[0] == null) {
                    showContent(0);
                } else {
                    // This view is registered as the adapter's listener, so its own click handling
                    // runs before anything reaches the stored listener.
                    configureWithCollection(activity, project, (TWXCollection) result[0],
                            (TWXCollectionStyle) result[1], TWXMenuView.this, webViewListener);
                }
            }
        });
    }

    /** The menu's items were laid out anew: count of them. */
    public void onSizeResize(final int count, final boolean animate) {
        // Leaves the loading state and shows the content for the new count, as the no-menu case
        // does with zero.
        showContent(count);
    }

    private void launchAction(final String action) {
        // The library and downloads screens have their own launchAction; any other collection
        // activity gets the action through actionLauncher.
        if (activity instanceof TWXLibraryActivity) {
            ((TWXLibraryActivity) activity).launchAction(action);
        } else if (activity instanceof TWXDownloadsActivity) {
            ((TWXDownloadsActivity) activity).launchAction(action);
        } else {
            activity.actionLauncher(action);
        }
    }

    @Override
    public void onContentItemClicked(final TWXContentItem item) {
        // The content data of an action item holds the action's name. A null item goes on to the
        // listener as it is.
        if (item != null && ACTION.equals(item.getContentType())) {
            launchAction(item.getContentData());
        } else {
            listener.onContentItemClicked(item);
        }
    }

    @Override
    public void onContentItemDownloadIconClicked(final TWXContentItem item) {
        listener.onContentItemDownloadIconClicked(item);
    }

    @Override
    public void onContentItemLongClicked(final TWXContentItem item) {
        listener.onContentItemLongClicked(item);
    }

    @Override
    public void onNewSize(final int count, final boolean animate, final String tag) {
        // The tag the adapter gives is passed on unchanged.
        listener.onNewSize(count, animate, tag);
    }

    @Override
    public void reloadRecyclerView() {
        // Reloading the list reloads the whole collection view, data included.
        reload();
    }
}
