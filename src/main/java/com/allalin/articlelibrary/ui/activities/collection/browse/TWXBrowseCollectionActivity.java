package com.allalin.articlelibrary.ui.activities.collection.browse;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.room.RoomCallback;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.TWXActivityKit;
import com.allalin.articlelibrary.kits.TWXColorKit;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity;
import com.allalin.articlelibrary.ui.collection.TWXCollectionView;
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService;
import com.google.firebase.analytics.FirebaseAnalytics;

import d.a_2;

/**
 * Shows the content items of one collection (extra "collection") of the project (extra
 * "project") in the collection's style. Pulling down loads the project anew.
 */
public class TWXBrowseCollectionActivity extends TWXBaseCollectionActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout contentFrame;
    private TWXCollectionView collectionView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        contentFrame = findViewById(R.id.contentFrame);
        final DrawerLayout menuDrawerLayout = findViewById(R.id.menuDrawerLayout);
        menuDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        menuDrawerLayout.addDrawerListener(this);

        collection = getIntent().getParcelableExtra(TWXNavigator.COLLECTION);
        if (collection == null) {
            collection = (TWXCollection) createDefaultCollection();
        }
        final TWXProject project = getIntent().getParcelableExtra(TWXNavigator.PROJECT);
        configureWithProject(project, !collection.isRoot(), (String) new BrowseCollectionSupplier(this, 0).c());
        TWXNewAnalyticsService.Companion.getInstance(this).trackCollectionIdView(collection, project, "browse",
                FirebaseAnalytics.getInstance(this));

        swipeRefreshLayout.setOnRefreshListener(new BrowseCollectionCallback(this));
        collectionView = new TWXCollectionView("browse", this, collectionLauncher, R.string.empty,
                R.string.empty, R.string.reload_button, view -> refreshBrowseView(this));
        contentFrame.addView(collectionView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        collectionView.showLoading();
        displayCollection();
    }

    @Override
    protected d.b_2 createResultCallback() {
        return new BrowseCollectionCallback(this);
    }

    /** Reads the collection's style, then shows its items in it. */
    public void displayCollection() {
        TWXDatabaseHelper.INSTANCE.executeTask(this, new RoomCallback<TWXCollectionStyle>() {
            @Override
            public TWXCollectionStyle executeQuery(final TWXDatabase database) {
                return database.collectionStyleDao().getFromCollectionStyleId(
                        project == null ? null : project.getId(), collection.getCollectionStyleId());
            }

            @Override
            public void onResult(final TWXCollectionStyle result) {
                swipeRefreshLayout.setRefreshing(false);
                if (result == null || project == null) {
                    TWXActivityKit.INSTANCE.finishWithError("No style defined!", TWXBrowseCollectionActivity.this);
                    return;
                }
                style = result;
                contentFrame.setBackgroundColor(TWXColorKit.INSTANCE.parseColor(style.getBackgroundColor()));
                collectionView.setUpEmptyView(project, style);
                collectionView.configureWithCollection(TWXBrowseCollectionActivity.this, project,
                        collection, style, TWXBrowseCollectionActivity.this, twxWebviewListener);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNewSize(final int count, final boolean animate, final String tag) {
        collectionView.showContent(count);
    }

    @Override
    public void reloadRecyclerView() {
        collectionView.reload();
    }

    /* ----------------------------------------- Steps ----------------------------------------- */

    /** Pull to refresh: loads the project anew, then the collection. */
    public static void refreshBrowseView(final TWXBrowseCollectionActivity activity) {
        activity.fullReload(false, activity::displayCollection);
    }

    /** A screen opened from here finished: lay the cells out anew, or show its error. */
    public static void handleCollectionResult(final TWXBrowseCollectionActivity activity, final a_2 result) {
        handleCollectionEvent(activity, result);
        handleCollectionError(activity, result);
    }

    public static Object getCollectionTitle(final TWXBrowseCollectionActivity activity) {
        return activity.collection.getTitle();
    }

    public static Object getCollectionIdentifier(final TWXBrowseCollectionActivity activity) {
        return activity.collection.getId();
    }

    public static Object getCollectionLanguage(final TWXBrowseCollectionActivity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** The collection of a screen opened without one: it has no style, so the screen closes. */
    public static Object createDefaultCollection() {
        return new TWXCollection();
    }

    public static Object createDefaultCollectionItem() {
        return new TWXContentItem();
    }
}
