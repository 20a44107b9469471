/*
 * Shows one collection of a project: onCreate reads the intent extras, adds a TWXCollectionView to
 * the content frame, and calls displayCollection, whose database callback sets the collection's
 * style and fills the view or closes the screen. The hamburger menu sits in an end drawer that
 * users cannot swipe open; openMenu builds a fresh TWXMenuView on each press and opens the drawer
 * in code, and actionLauncher closes it again. Size changes from the menu and the collection both
 * arrive in onNewSize and are told apart by tag. The static step methods take the activity as
 * their argument.
 */
package com.allalin.articlelibrary.ui.activities.collection.browse;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.GravityCompat;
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
import com.allalin.articlelibrary.kits.TWXDeviceKit;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity;
import com.allalin.articlelibrary.ui.collection.TWXCollectionView;
import com.allalin.articlelibrary.ui.menu.TWXMenuView;
import com.allalin.articlelibrary.util.analytics.TWXNewAnalyticsService;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shows the content items of one collection (extra "collection") of the project (extra
 * "project") in the collection's style. Pulling down loads the project anew.
 */
public class TWXBrowseCollectionActivity extends TWXBaseCollectionActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout contentFrame;
    private TWXCollectionView collectionView;
    private DrawerLayout menuDrawerLayout;
    private RelativeLayout hamburgerContainer;
    private TWXMenuView menuView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        contentFrame = findViewById(R.id.contentFrame);
        menuDrawerLayout = findViewById(R.id.menuDrawerLayout);
        hamburgerContainer = findViewById(R.id.hamburgerContainer);
        // Locked closed, the drawer cannot be swiped open by the user, but openDrawer in openMenu
        // still opens it from code.
        menuDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        menuDrawerLayout.addDrawerListener(this);

        // The collection must be set before configureWithProject, because the bar setup reads
        // collection.isRoot().
        collection = getIntent().getParcelableExtra(TWXNavigator.COLLECTION);
        if (collection == null) {
            // The fallback keeps later calls such as isRoot() and getCollectionStyleId() from
            // failing on a null collection.
            collection = (TWXCollection) createDefaultCollection();
        }
        final TWXProject project = getIntent().getParcelableExtra(TWXNavigator.PROJECT);
        // The second argument is true only when the collection is not the root one.
        configureWithProject(project, !collection.isRoot(), (String) new BrowseCollectionSupplier(this, 0).invoke());
        // Tracked once per creation of the screen under the screen name "browse", not again on
        // refresh.
        TWXNewAnalyticsService.Companion.getInstance(this).trackCollectionIdView(collection, project, "browse",
                FirebaseAnalytics.getInstance(this));

        swipeRefreshLayout.setOnRefreshListener(new BrowseCollectionCallback(this));
        // The reload button's listener runs refreshBrowseView, the same full reload as a
        // pull-down.
        collectionView = new TWXCollectionView("browse", this, collectionLauncher, R.string.empty,
                R.string.empty, R.string.reload_button, view -> refreshBrowseView(this));
        contentFrame.addView(collectionView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The loading view stays until displayCollection's database callback configures the
        // collection view.
        collectionView.showLoading();
        displayCollection();
    }

    @Override
    protected ActivityResultCallback<ActivityResult> createResultCallback() {
        return new BrowseCollectionCallback(this);
    }

    /** Reads the collection's style, then shows its items in it. */
    public void displayCollection() {
        TWXDatabaseHelper.INSTANCE.executeTask(this, new RoomCallback<TWXCollectionStyle>() {
            @Override
            public TWXCollectionStyle executeQuery(final TWXDatabase database) {
                // A null project passes a null project id to the lookup; onResult then closes the
                // screen whatever the lookup returns.
                return database.collectionStyleDao().getFromCollectionStyleId(
                        project == null ? null : project.getId(), collection.getCollectionStyleId());
            }

            @Override
            public void onResult(final TWXCollectionStyle result) {
                // The refresh spinner is stopped before the null checks, so it also stops when the
                // screen closes with an error.
                swipeRefreshLayout.setRefreshing(false);
                // Either a missing style or a missing project ends the screen, since every step
                // below needs both.
                if (result == null || project == null) {
                    TWXActivityKit.INSTANCE.finishWithError("No style defined!", TWXBrowseCollectionActivity.this);
                    return;
                }
                // The style is stored in the shared field before the views are configured.
                style = result;
                contentFrame.setBackgroundColor(TWXColorKit.INSTANCE.parseColor(style.getBackgroundColor()));
                collectionView.setUpEmptyView(project, style);
                collectionView.configureWithCollection(TWXBrowseCollectionActivity.this, project,
                        collection, style, TWXBrowseCollectionActivity.this, twxWebviewListener);
            }
        });
    }

    /** A project with a hamburger menu gets its button in the bar. */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Both checks guard against a null project, so a screen without a project gets no menu
        // button and no search action.
        if (project != null && project.getUseHamburgerMenu()) {
            installMenuButton(menu, project);
        }
        // The search action appears only when the project names a search collection style, which
        // the search screen needs to list results.
        if (project != null && project.getSearchCollectionStyleId() != null) {
            getMenuInflater().inflate(R.menu.menu_browse, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through the back dispatcher, so it takes the same path as the system back
            // button.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        // MENU_BUTTON exists in the bar only when installMenuButton ran in onCreateOptionsMenu.
        if (item.getItemId() == MENU_BUTTON) {
            openMenu();
            return true;
        }
        if (item.getItemId() == R.id.action_search) {
            TWXNavigator.navigateToAction(TWXNavigator.SEARCH, project, this, collectionLauncher);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens the hamburger menu in the drawer at the end, as wide as the project sets it. */
    private void openMenu() {
        // The project's width is scaled by the screen density and truncated; for example 280 at
        // density 2.0 gives 560 pixels.
        final int width = (int) (project.getHamburgerMenuWidth() * TWXDeviceKit.INSTANCE.getDensity(this));
        menuView = new TWXMenuView(this, collectionLauncher, "browse", project, twxWebviewListener);
        // Clearing the container first keeps exactly one menu view in it when the menu is opened
        // again.
        hamburgerContainer.removeAllViews();
        hamburgerContainer.addView(menuView, new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The container's own width is set too, not only its child's, since the drawer sizes from
        // the container.
        hamburgerContainer.getLayoutParams().width = width;
        menuView.configureMenuView(this, project, this);
        onPreDrawerOpen();
        // Posted, as the library does: the container takes its new width and child first.
        hamburgerContainer.post(() -> menuDrawerLayout.openDrawer(GravityCompat.END));
    }

    @Override
    public void actionLauncher(final String action) {
        // The drawer is closed before the action runs, so the menu does not stay open over
        // whatever the action shows.
        menuDrawerLayout.closeDrawers();
        super.actionLauncher(action);
    }

    @Override
    public void onNewSize(final int count, final boolean animate, final String tag) {
        // The menu's tag sends the count to the menu view; any other tag is taken as the
        // collection's.
        if (TWXMenuView.TAG.equals(tag)) {
            menuView.onSizeResize(count, animate);
        } else {
            collectionView.showContent(count);
        }
    }

    @Override
    public void reloadRecyclerView() {
        collectionView.reload();
    }

    /* ----------------------------------------- Steps ----------------------------------------- */

    /** Pull to refresh: loads the project anew, then the collection. */
    public static void refreshBrowseView(final TWXBrowseCollectionActivity activity) {
        // displayCollection is passed as the step to run after the project reload, so the
        // collection is styled and filled again from the fresh data.
        activity.fullReload(false, activity::displayCollection);
    }

    /** A screen opened from here finished: lay the cells out anew, or show its error. */
    public static void handleCollectionResult(final TWXBrowseCollectionActivity activity, final ActivityResult result) {
        // The two handlers run in order on the same result, one handling the event and one the
        // error.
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
        // Only the first locale of the resource configuration counts; for a list of de-CH then en,
        // this gives "de".
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** The collection of a screen opened without one: it has no style, so the screen closes. */
    public static Object createDefaultCollection() {
        return new TWXCollection();
    }

    public static Object createDefaultCollectionItem() {
        // An empty item for callers that need one when none is given.
        return new TWXContentItem();
    }
}
