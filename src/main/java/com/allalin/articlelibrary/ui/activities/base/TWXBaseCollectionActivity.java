package com.allalin.articlelibrary.ui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.allalin.articlelibrary.data.callbacks.TWXCallback;
import com.allalin.articlelibrary.data.room.RoomCallback;
import com.allalin.articlelibrary.data.room.RoomExceptionListener;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.core.TWXLogger;
import com.allalin.articlelibrary.ui.TWXAlerter;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.TWXUrlNavigator;
import com.allalin.articlelibrary.ui.activities.TWXProjectActivity;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;
import com.allalin.pageslibrary.views.viewpager.TWXViewPager;
import com.allalin.pageslibrary.views.webview.TWXWebView;

import d.a_2;
import d.c_2;

/**
 * The base of the screens that show a project's content items in cells: the project, the
 * collection and its style, the item last tapped, and the launcher through which the screens it
 * opens report back. Links in web cells open through TWXUrlNavigator.
 */
public abstract class TWXBaseCollectionActivity extends TWXBaseActivity implements
        TWXBaseCollectionAdapter.CollectionAdapterListener, DrawerLayout.DrawerListener,
        RoomExceptionListener, TWXWebView.CustomViewListener, TWXViewPager.OnViewPager2Listener,
        TWXWebViewListener {

    /** The extra of a result that carries an error message for the reader. */
    public static final String RESULT_ERROR = "error";

    protected TWXProject project;
    protected TWXCollection collection;
    protected TWXCollectionStyle style;
    protected TWXContentItem clickedContentItem;
    protected TWXWebViewListener twxWebviewListener = this;
    protected c_2 collectionLauncher;
    private boolean drawerOpen;
    private boolean loadingBackground;
    private View customView;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener takes the result as d.b_2 does, as any object.
        collectionLauncher = new c_2(registerForActivityResult(
                (ActivityResultContract) new ActivityResultContracts.StartActivityForResult(),
                createResultCallback()));
    }

    /** Hears the results of the screens opened from here. */
    protected d.b_2 createResultCallback() {
        return new BaseCollectionListener(this, 0);
    }

    /** Takes the project and shows the screen's title in its colours; showHome adds the way back. */
    public void configureWithProject(final TWXProject project, final boolean showHome, final String title) {
        this.project = project;
        configureActionBar(project, title, showHome);
    }

    public boolean isDrawerOpen() {
        return drawerOpen;
    }

    /** True while the project loads anew in the background. */
    public boolean isLoadingBackground() {
        return loadingBackground;
    }

    /** Loads the project anew from the platform, then runs the callback (when there is one). */
    public void fullReload(final boolean showLoading, final TWXCallback callback) {
        loadingBackground = true;
        TWXProjectActivity.loadProject(this, result -> {
            loadingBackground = false;
            if (result != null) {
                project = result;
            }
            if (callback != null) {
                callback.callback();
            }
        });
    }

    /* --------------------------------- CollectionAdapterListener --------------------------------- */

    @Override
    public void onContentItemClicked(final TWXContentItem item) {
        clickedContentItem = item;
        navigateToContent(this);
    }

    @Override
    public void onContentItemDownloadIconClicked(final TWXContentItem item) {
        clickedContentItem = item;
        toggleOfflineOption(this);
    }

    @Override
    public void onContentItemLongClicked(final TWXContentItem item) {
        clickedContentItem = item;
        toggleOfflineOption(this);
    }

    /* ---------------------------------------- Listeners ---------------------------------------- */

    @Override
    public void onDatabaseError(final Exception e) {
        TWXAlerter.INSTANCE.showError(e == null ? null : e.getLocalizedMessage(), this);
    }

    @Override
    public boolean onLinkClicked(final String url) {
        TWXUrlNavigator.INSTANCE.openUrl(url, project, this, collectionLauncher);
        return true;
    }

    @Override
    public void onDrawerSlide(@NonNull final View drawerView, final float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull final View drawerView) {
        drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(@NonNull final View drawerView) {
        drawerOpen = false;
    }

    @Override
    public void onDrawerStateChanged(final int newState) {
    }

    /** A web cell's media goes full screen over the screen. */
    @Override
    public void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback callback,
                                 final WebView fullscreenMediaView) {
        customView = view;
        ((ViewGroup) getWindow().getDecorView()).addView(view);
    }

    @Override
    public void onHideCustomView(final WebView webView) {
        if (customView != null) {
            ((ViewGroup) getWindow().getDecorView()).removeView(customView);
            customView = null;
        }
    }

    /** Cells have no page styles, table of contents or pager of their own. */
    @Override
    public void onStyleLoaded() {
    }

    @Override
    public void onDetailPageToggleTOC() {
    }

    @Override
    public void onDetailPageHideTOC() {
    }

    @Override
    public void onViewPager2Disable(final boolean disable) {
    }

    /* ----------------------------------------- Steps ----------------------------------------- */

    /** A screen opened from here finished well: its content may have changed, so lay it out anew. */
    public static void handleCollectionEvent(final TWXBaseCollectionActivity activity, final a_2 result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.reloadRecyclerView();
        }
    }

    /** A screen opened from here finished with an error for the reader. */
    public static void handleCollectionError(final TWXBaseCollectionActivity activity, final a_2 result) {
        final Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK && data != null && data.hasExtra(RESULT_ERROR)) {
            TWXAlerter.INSTANCE.showError(data.getStringExtra(RESULT_ERROR), activity);
        }
    }

    /** Opens what the item last tapped leads to. */
    public static void navigateToContent(final TWXBaseCollectionActivity activity) {
        try {
            TWXNavigator.navigateToContentItem(activity.clickedContentItem, activity.collection,
                    activity.project, 0, activity, activity.collectionLauncher);
        } catch (Exception e) {
            TWXLogger.INSTANCE.error(e);
        }
    }

    /** Loads the project anew and lays the cells out again. */
    public static void updateProject(final TWXBaseCollectionActivity activity) {
        activity.fullReload(false, activity::reloadRecyclerView);
    }

    /**
     * Takes the collection that the item last tapped opens offline, or back online, and shows the
     * item's cell anew.
     */
    public static void toggleOfflineOption(final TWXBaseCollectionActivity activity) {
        final TWXContentItem item = activity.clickedContentItem;
        if (item == null || item.getTargetCollectionId() == null) {
            return;
        }
        TWXDatabaseHelper.INSTANCE.executeTask(activity, new RoomCallback<TWXCollection>() {
            @Override
            public TWXCollection executeQuery(final TWXDatabase database) {
                final TWXCollection target = database.collectionsDao().getById(item.getTargetCollectionId());
                if (target != null) {
                    target.setOffline(!target.isOffline());
                    database.collectionsDao().insert(target);
                }
                return target;
            }

            @Override
            public void onResult(final TWXCollection result) {
                activity.reloadRecyclerView();
            }
        });
    }
}
