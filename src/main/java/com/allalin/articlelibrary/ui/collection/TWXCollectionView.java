/*
 * Stacks a list of cells, a spinner and an empty view in one frame, and showLoading and
 * showContent switch among them. Each configure method puts one kind of adapter in the list, tags
 * it with this view's tag and keeps it as the current adapter. The free and downloaded collection
 * adapters report back through showResult, which posts showContent with the current adapter's
 * count; the collection and search paths leave showContent to the caller. The launcher given to
 * the constructor goes to every adapter.
 */
package com.allalin.articlelibrary.ui.collection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.allalin.articlelibrary.data.room.interfaces.TWXIStyle;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.TWXColorKit;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.articlelibrary.ui.collection.browse.adapter.TWXCollectionViewLayoutAdapter;
import com.allalin.articlelibrary.ui.collection.search.adapter.TWXSearchCollectionViewLayoutAdapter;
import com.allalin.articlelibrary.ui.collection.downloads.adapter.TWXDownloadCollectionsViewLayoutAdapter;
import com.allalin.articlelibrary.ui.collection.library.adapter.TWXLibraryCollectionsViewLayoutAdapter;
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;

/**
 * The cells of a collection screen, with a spinner while they load and an empty view (title,
 * message and reload button) when there are none. The tag names the screen to the adapter's
 * listener.
 */
@SuppressLint("ViewConstructor")
public class TWXCollectionView extends FrameLayout {

    /**
     * Set on every adapter this view installs, before that adapter is attached.
     */
    private final String tag;
    private final ActivityResultLauncher<Intent> launcher;
    private final RecyclerView recyclerView;
    private final ProgressBar loadingView;
    private final LinearLayout emptyView;
    private final TextView emptyTitleView;
    private final TextView emptyMessageView;
    /**
     * The adapter now in the list; null until a configure method runs.
     */
    private TWXBaseCollectionAdapter adapter;

    public TWXCollectionView(final String tag, final Activity activity,
                             final ActivityResultLauncher<Intent> launcher,
                             @StringRes final int emptyTitle, @StringRes final int emptyMessage,
                             @StringRes final int reloadButton, final View.OnClickListener reloadListener) {
        super(activity);
        this.tag = tag;
        this.launcher = launcher;

        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new TWXFreeFlowLayoutManager(0));
        // Children are stacked in the order added, so the empty view, added last, lies on top of
        // the spinner and the list.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The spinner is visible from construction until showContent hides it.
        loadingView = new ProgressBar(activity);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        emptyView = new LinearLayout(activity);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyTitleView = new TextView(activity);
        emptyTitleView.setText(emptyTitle);
        emptyMessageView = new TextView(activity);
        emptyMessageView.setText(emptyMessage);
        final Button reload = new Button(activity);
        reload.setText(reloadButton);
        reload.setOnClickListener(reloadListener);
        // With no reload listener the button is gone, leaving only the title and message.
        reload.setVisibility(reloadListener == null ? GONE : VISIBLE);
        emptyView.addView(emptyTitleView);
        emptyView.addView(emptyMessageView);
        emptyView.addView(reload);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Hidden until showContent reports zero cells.
        emptyView.setVisibility(GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        // The list keeps its visibility, so cells shown before stay under the spinner.
        emptyView.setVisibility(GONE);
    }

    /** Shows the cells, or the empty view when there are none. */
    public void showContent(final int count) {
        loadingView.setVisibility(GONE);
        // A count of 0 shows the empty view and removes the list; a count of 5 does the reverse.
        emptyView.setVisibility(count == 0 ? VISIBLE : GONE);
        recyclerView.setVisibility(count == 0 ? GONE : VISIBLE);
    }

    /** The empty view takes the style's text colour. */
    public void setUpEmptyView(final TWXProject project, final TWXCollectionStyle style) {
        // Without a style or a text colour, both texts keep their default colour.
        if (style != null && style.getTextColor() != null) {
            emptyTitleView.setTextColor(TWXColorKit.INSTANCE.parseColor(style.getTextColor()));
            emptyMessageView.setTextColor(TWXColorKit.INSTANCE.parseColor(style.getTextColor()));
        }
    }

    /** Shows the items of the collection in its style. */
    public void configureWithCollection(final Activity activity, final TWXProject project,
                                        final TWXCollection collection, final TWXCollectionStyle style,
                                        final TWXBaseCollectionAdapter.CollectionAdapterListener listener,
                                        final TWXWebViewListener webViewListener) {
        // A new browse adapter on each call, built from the collection's id; it is tagged here
        // rather than through show, but still before it is attached.
        final TWXCollectionViewLayoutAdapter browseAdapter = new TWXCollectionViewLayoutAdapter(
                collection.getId(), project, activity, listener, webViewListener, launcher);
        browseAdapter.setTag(tag);
        adapter = browseAdapter;
        // The style's background colour, or null when there is no style, as TWXColorKit parses it.
        setBackgroundColor(TWXColorKit.INSTANCE.parseColor(style == null ? null : style.getBackgroundColor()));
        recyclerView.setAdapter(browseAdapter);
        // This path passes no result callback, so the spinner stays until the caller calls
        // showContent.
        browseAdapter.updateCollectionAndStyle(collection, style, project.getEntitlementToken());
    }

    /** Shows the items that the project's search finds for the query, in the search styles. */
    public void configureWithSearch(final Activity activity, final TWXProject project, final String query,
                                    final TWXCollectionStyle style, final TWXItemStyle cellStyle,
                                    final TWXBaseCollectionAdapter.CollectionAdapterListener listener,
                                    final TWXWebViewListener webViewListener) {
        // A search adapter already in place is kept, so a new query reuses it; any other adapter,
        // or none, is replaced.
        if (!(adapter instanceof TWXSearchCollectionViewLayoutAdapter)) {
            show(new TWXSearchCollectionViewLayoutAdapter(tag, project, activity, listener, webViewListener, launcher));
        }
        // Unlike configureWithCollection, this reads the style without a null check, so a style is
        // required here.
        setBackgroundColor(TWXColorKit.INSTANCE.parseColor(style.getBackgroundColor()));
        ((TWXSearchCollectionViewLayoutAdapter) adapter).search(query, style, cellStyle);
    }

    /** Shows the items that open the project's free collections, in the library's styles. */
    public void configureWithFreeCollections(final Activity activity, final TWXProject project,
                                             final TWXCollectionStyle style, final TWXIStyle cellStyle,
                                             final TWXBaseCollectionAdapter.CollectionAdapterListener listener,
                                             final TWXWebViewListener webViewListener) {
        final TWXLibraryCollectionsViewLayoutAdapter libraryAdapter = new TWXLibraryCollectionsViewLayoutAdapter(
                tag, project, activity, listener, webViewListener, launcher);
        // Each call installs a fresh adapter; its result arrives in showResult.
        show(libraryAdapter);
        libraryAdapter.updateCollectionAndStyle(style, cellStyle, project.getEntitlementToken(), this::showResult);
    }

    /** Shows the items that open the collections kept offline, in the downloads' styles. */
    public void configureWithDownloadedCollections(final Activity activity, final TWXProject project,
                                                   final TWXCollectionStyle style, final TWXIStyle cellStyle,
                                                   final TWXBaseCollectionAdapter.CollectionAdapterListener listener,
                                                   final TWXWebViewListener webViewListener) {
        final TWXDownloadCollectionsViewLayoutAdapter downloadsAdapter = new TWXDownloadCollectionsViewLayoutAdapter(
                tag, project, activity, listener, webViewListener, launcher);
        show(downloadsAdapter);
        downloadsAdapter.updateCollectionAndStyle(style, cellStyle, project.getEntitlementToken(), this::showResult);
    }

    /**
     * Tags the adapter before attaching it and makes it current, which showResult and getAdapter
     * then use.
     */
    private void show(final TWXBaseCollectionAdapter listAdapter) {
        listAdapter.setTag(tag);
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
    }

    /** The list's adapter reports (on any thread) whether it found something to show. */
    private void showResult(final String result) {
        // Posted so it runs on the view's thread. NOTHING_DOWNLOADED forces the empty view; any
        // other result shows the current adapter's count, which can itself be 0 and also bring up
        // the empty view.
        post(() -> showContent(TWXDownloadCollectionsViewLayoutAdapter.NOTHING_DOWNLOADED.equals(result)
                ? 0 : adapter.getItemCount()));
    }

    /** Lays the cells out again, as they are. */
    public void reload() {
        // Only asks for a new layout; the adapter's data and the views' visibility stay the same.
        recyclerView.requestLayout();
    }

    public TWXBaseCollectionAdapter getAdapter() {
        return adapter;
    }
}
