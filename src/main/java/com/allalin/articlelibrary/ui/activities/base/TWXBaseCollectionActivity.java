package com.allalin.articlelibrary.ui.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.download.TWXDownloadManager;

import com.allalin.articlelibrary.data.callbacks.TWXCallback;
import com.allalin.articlelibrary.data.callbacks.TWXCallbackWithResult;
import com.allalin.articlelibrary.data.room.RoomCallback;
import com.allalin.articlelibrary.data.room.RoomExceptionListener;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.TWXColorKit;
import com.allalin.articlelibrary.kits.core.TWXLogger;
import com.allalin.articlelibrary.ui.TWXAlerter;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.TWXUrlNavigator;
import com.allalin.articlelibrary.ui.activities.TWXProjectActivity;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.articlelibrary.ui.menu.TWXMenuButton;
import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;
import com.allalin.pageslibrary.views.viewpager.TWXViewPager;
import com.allalin.pageslibrary.views.webview.TWXWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
    /** The ids of the bar's buttons; the screens open their hamburger menu on 6. */
    public static final int MENU_BUTTON = 6;
    public static final int RELOAD_BUTTON = 7;
    public static final int SETTINGS_BUTTON = 8;
    public static final int LOADING_BUTTON = 9;
    private static TWXDownloadManager downloadManager;

    protected TWXProject project;
    protected TWXCollection collection;
    protected TWXCollectionStyle style;
    protected TWXContentItem clickedContentItem;
    protected TWXWebViewListener twxWebviewListener = this;
    protected ActivityResultLauncher<Intent> collectionLauncher;
    private boolean drawerOpen;
    private boolean loadingBackground;
    private View customView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                createResultCallback());
    }

    /** The launcher that the screens opened from here, and their pages' links, start through. */
    public ActivityResultLauncher<Intent> getCollectionLauncher() {
        return collectionLauncher;
    }

    /** Hears the results of the screens opened from here. */
    protected ActivityResultCallback<ActivityResult> createResultCallback() {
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
        invalidateOptionsMenu();
        TWXProjectActivity.loadProject(this, result -> {
            loadingBackground = false;
            invalidateOptionsMenu();
            if (result != null) {
                project = result;
            }
            if (callback != null) {
                callback.callback();
            }
        });
    }

    /** Shows the screen's state anew: the bar's buttons, then the screen's own step. */
    public void reloadData(final ActivityResultLauncher<Intent> launcher, final Function0<Unit> onClickListener) {
        invalidateOptionsMenu();
        onClickListener.invoke();
    }

    /** Opens the screen that a menu action names. */
    public void actionLauncher(final String action) {
        TWXNavigator.navigateToAction(action, project, this, collectionLauncher);
    }

    /** The drawer is about to show the menu: the keyboard makes way. */
    public void onPreDrawerOpen() {
        final View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The way back, as the back key takes it. */
    public void onBackDispatched() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void toggleDownloadIconClickedOfflineCollectionOption(final TWXContentItem item,
                                                                 final TWXCallbackWithResult<Boolean> callback) {
        toggleOfflineOptionCollectionOffline(item, callback);
    }

    public void toggleLongPressOfflineCollectionOption(final TWXContentItem item,
                                                       final TWXCallbackWithResult<Boolean> callback) {
        toggleOfflineOptionCollectionOffline(item, callback);
    }

    /**
     * Takes the collection the item opens offline (its items download) or back online. The
     * callback hears true when a download started, false when it went back online, null when
     * the item opens no collection.
     */
    private void toggleOfflineOptionCollectionOffline(final TWXContentItem item,
                                                      final TWXCallbackWithResult<Boolean> callback) {
        TWXDatabaseHelper.INSTANCE.executeTask(this, new RoomCallback<TWXCollection>() {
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
                if (result != null && result.isOffline()) {
                    if (downloadManager == null) {
                        downloadManager = new TWXDownloadManager(TWXBaseCollectionActivity.this);
                    }
                    downloadManager.downloadOffline(project, result);
                }
                callback.callback(result == null ? null : result.isOffline());
            }
        });
    }

    /* ---------------------------------------- Bar buttons ---------------------------------------- */

    public void installMenuButton(final Menu menu, final TWXProject project) {
        installButton(menu, MENU_BUTTON, R.drawable.ic_menu, R.string.menu_button, project);
    }

    public void installReloadButton(final Menu menu, final TWXProject project) {
        installButton(menu, RELOAD_BUTTON, R.drawable.ic_reload, R.string.reload_button, project);
    }

    public void installSettingsButton(final Menu menu, final TWXProject project) {
        installButton(menu, SETTINGS_BUTTON, R.drawable.ic_settings, R.string.settings_button, project);
    }

    /** While the project loads in the background the bar shows a spinner. */
    public void installLoadingButton(final Menu menu) {
        final MenuItem item = menu.add(Menu.NONE, LOADING_BUTTON, Menu.NONE, R.string.project_loading);
        item.setActionView(new ProgressBar(this));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    private void installButton(final Menu menu, final int id, final int icon, final int title, final TWXProject project) {
        final MenuItem item = menu.add(Menu.NONE, id, Menu.NONE, title);
        final int tint = project == null || project.getNavBarTintColor() == null ? Color.WHITE
                : TWXColorKit.INSTANCE.parseColor(project.getNavBarTintColor());
        final TWXMenuButton button = new TWXMenuButton(this,
                ContextCompat.getDrawable(this, icon).mutate(), tint, getString(title));
        button.setOnClickListener(view -> onOptionsItemSelected(item));
        item.setActionView(button);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /** Reload loads the project anew; settings opens the app's settings. */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == RELOAD_BUTTON) {
            fullReload(true, this::showReloadedProject);
            return true;
        }
        if (item.getItemId() == SETTINGS_BUTTON) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The bar's Reload loaded the project anew: the cells are laid out again. */
    protected void showReloadedProject() {
        reloadRecyclerView();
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

    /** The loading texts' defaults, with no context to read a string from. */
    public static Object getLoadingTitle() {
        return "";
    }

    public static Object getLoadingMessage() {
        return "";
    }

    /** A screen opened from here finished well: its content may have changed, so lay it out anew. */
    public static void handleCollectionEvent(final TWXBaseCollectionActivity activity, final ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.reloadRecyclerView();
        }
    }

    /** A screen opened from here finished with an error for the reader. */
    public static void handleCollectionError(final TWXBaseCollectionActivity activity, final ActivityResult result) {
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
        if (item != null) {
            activity.toggleOfflineOptionCollectionOffline(item, result -> activity.reloadRecyclerView());
        }
    }
}
