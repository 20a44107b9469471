package com.allalin.articlelibrary.ui.activities.detail;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.download.TWXDownloadManager;
import com.allalin.articlelibrary.data.download.TWXDownloadSubscribe;
import com.allalin.articlelibrary.data.download.models.TWXArticleUpdate;
import com.allalin.articlelibrary.data.room.RoomCallback;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.kits.TWXActivityKit;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity;
import com.allalin.articlelibrary.ui.detail.article.util.TWXPdfUtil;
import com.allalin.articlelibrary.ui.detail.fragment.TWXDetailPage;
import com.allalin.articlelibrary.ui.detail.fragment.TWXDetailPageArticle;
import com.allalin.articlelibrary.ui.detail.fragment.TWXDetailPageMovie;
import com.allalin.articlelibrary.ui.detail.toc.TWXTOCMenuAdapter;
import com.allalin.articlelibrary.ui.viewmodel.TWXFragmentSwitcher;
import com.allalin.pageslibrary.views.viewpager.TWXViewPager;

import java.util.Locale;

/**
 * Shows the pages of a content item (extra "contentItemId") of a collection of the project: an
 * article's downloaded start page or a movie. The item is downloaded first when it is not on the
 * device yet. The table of contents, a drawer, lists the collection's items and opens the one
 * tapped. It switches the pages, so their view models hold it.
 */
public class TWXDetailCollectionActivity extends TWXBaseCollectionActivity implements
        TWXDetailPage.DetailViewPager, TWXDetailPage.DetailPageListener,
        TWXTOCMenuAdapter.MenuItemSelectedListener, TWXDownloadSubscribe.TWXDownloaderSubscriber,
        TWXFragmentSwitcher {

    private static final String MOVIE = "movie";
    private static final String PDF = "pdf";

    private DrawerLayout tocDrawerLayout;
    private TWXTOCMenuAdapter tocAdapter;
    private TWXDownloadManager downloadManager;
    private String contentItemId;
    private TWXContentItem contentItem;
    private int position;
    private TWXDetailPage currentPage;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        final TWXViewPager detailViewPager = findViewById(R.id.detailViewPager);
        detailViewPager.setPageViewer2(findViewById(R.id.detailPageContainer));
        tocDrawerLayout = findViewById(R.id.tocDrawerLayout);
        tocDrawerLayout.addDrawerListener(this);
        downloadManager = new TWXDownloadManager(this);

        collection = getIntent().getParcelableExtra(TWXNavigator.COLLECTION);
        contentItemId = getIntent().getStringExtra(TWXNavigator.CONTENT_ITEM_ID);
        position = getIntent().getIntExtra(TWXNavigator.POSITION, 0);
        configureWithProject(getIntent().getParcelableExtra(TWXNavigator.PROJECT), true,
                (String) getDetailDefaultTitle());
        if (project == null || collection == null || contentItemId == null) {
            TWXActivityKit.INSTANCE.finishWithError(getString(R.string.error_could_not_open), this);
            return;
        }

        final RecyclerView tocList = findViewById(R.id.tocList);
        tocList.setLayoutManager(new LinearLayoutManager(this));
        tocAdapter = new TWXTOCMenuAdapter(this, this, project);
        tocList.setAdapter(tocAdapter);
        tocAdapter.updateCollection(this, project, collection);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackDispatched();
            }
        });
        TWXDownloadSubscribe.INSTANCE.subscribe(this);
        new DetailCollectionRunnable(this, 0).run();
    }

    @Override
    protected void onDestroy() {
        TWXDownloadSubscribe.INSTANCE.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackDispatched();
            return true;
        }
        if (item.getItemId() == R.id.action_toc) {
            onDetailPageToggleTOC();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Back closes the table of contents, then lets the page handle it, then closes the screen. */
    public void onBackDispatched() {
        if (isDrawerOpen()) {
            onDetailPageHideTOC();
        } else if (currentPage == null || !currentPage.onBackPressed()) {
            new DetailCollectionRunnable(this, 1).run();
        }
    }

    /** A link to a PDF in a page opens in the PDF screen, downloaded first when it is remote. */
    @Override
    public boolean onLinkClicked(final String url) {
        if (currentPage != null && url != null && Uri.parse(url).getPath() != null
                && Uri.parse(url).getPath().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            TWXPdfUtil.INSTANCE.handlePdf(this, currentPage, collectionLauncher, url, 0);
            return true;
        }
        return super.onLinkClicked(url);
    }

    /** The screen has pages, not cells. */
    @Override
    public void onNewSize(final int count, final boolean animate, final String tag) {
    }

    @Override
    public void reloadRecyclerView() {
    }

    /* --------------------------------------- Pages --------------------------------------- */

    @Override
    public boolean isFragmentVisible(final Fragment fragment) {
        return fragment == currentPage;
    }

    @Override
    public void onDetailPageShowNavigationTools(final TWXDetailPage page) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /** The page on screen has its content: it is loaded (a movie starts playing). */
    @Override
    public void onDetailPageContentLoaded(final TWXDetailPage page) {
        if (isFragmentVisible(page)) {
            page.onLoad();
        }
    }

    @Override
    public void onDetailPageError(final TWXDetailPage page, final String message) {
        onDetailPageShowNavigationTools(page);
    }

    @Override
    public void onDetailPageToggleTOC() {
        if (isDrawerOpen()) {
            onDetailPageHideTOC();
        } else {
            tocDrawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
        }
    }

    @Override
    public void onDetailPageHideTOC() {
        tocDrawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
    }

    /**
     * An item tapped in the table of contents takes the place of the one shown; a PDF opens in its
     * own reader.
     */
    @Override
    public void menuItemSelected(final TWXContentItem item) {
        onDetailPageHideTOC();
        if (item != null && PDF.equals(item.getContentType())) {
            clickedContentItem = item;
            navigateToContent(this);
        } else if (item != null) {
            contentItemId = item.getId();
            new DetailCollectionRunnable(this, 0).run();
        }
    }

    /* -------------------------------------- Downloads -------------------------------------- */

    @Override
    public void onDownloadOfflineComplete(final String downloadId) {
    }

    @Override
    public void onDownloadArticleUpdate(final TWXArticleUpdate update) {
        if (!update.getItem().getId().equals(contentItemId)) {
            return;
        }
        if (update.getStage() == TWXArticleUpdate.STAGE_ARTICLE_COMPLETED && update.getProgress() == 100) {
            contentItem = update.getItem();
            new DetailCollectionRunnable(this, 2).run();
        } else if (update.getStage() == TWXArticleUpdate.STAGE_ARTICLE_ERROR) {
            onDownloadFailed(update);
        }
    }

    @Override
    public void onDownloadFailed(final TWXArticleUpdate update) {
        if (update.getItem().getId().equals(contentItemId) && !isFinishing()) {
            TWXActivityKit.INSTANCE.finishWithError(getString(R.string.error_could_not_open), this);
        }
    }

    /* ---------------------------------------- Steps ---------------------------------------- */

    /**
     * Reads the item and the collection's style, then shows the item's page, or first downloads
     * the item when its content is not on the device (a movie that streams needs its address).
     */
    public static void loadDetailContent(final TWXDetailCollectionActivity activity) {
        final String id = activity.contentItemId;
        TWXDatabaseHelper.INSTANCE.executeTask(activity, new RoomCallback<TWXContentItem>() {
            @Override
            public TWXContentItem executeQuery(final TWXDatabase database) {
                activity.style = database.collectionStyleDao().getFromCollectionStyleId(
                        activity.project.getId(), activity.collection.getCollectionStyleId());
                return database.itemDao().getById(id);
            }

            @Override
            public void onResult(final TWXContentItem result) {
                if (result == null) {
                    TWXActivityKit.INSTANCE.finishWithError(activity.getString(R.string.error_could_not_open), activity);
                    return;
                }
                activity.contentItem = result;
                activity.configureActionBar(activity.project,
                        (String) new DetailCollectionSupplier(activity, 0).c(), true);
                final ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setSubtitle((String) new DetailCollectionSupplier(activity, 1).c());
                }
                if (result.getHasContent() && !result.isDownloaded(activity)
                        && (result.isPackaged() || result.getContentUrlString() == null)) {
                    activity.downloadManager.download(activity.project, activity.collection, result);
                } else {
                    refreshDetailView(activity);
                }
            }
        });
    }

    /** Closes the screen; the screen that opened it lays its cells out anew. */
    public static void finishDetailActivity(final TWXDetailCollectionActivity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Puts the page of the item in the pager, in place of the one shown. */
    public static void refreshDetailView(final TWXDetailCollectionActivity activity) {
        final TWXContentItem item = activity.contentItem;
        if (item == null || activity.isFinishing()) {
            return;
        }
        if (activity.currentPage != null) {
            activity.currentPage.onUnload();
        }
        activity.currentPage = MOVIE.equals(item.getContentType())
                ? TWXDetailPageMovie.Companion.newInstance(activity.position, activity.project,
                activity.collection, activity.style, item.getId(), 0, null)
                : TWXDetailPageArticle.Companion.newInstance(activity.position, activity.project,
                activity.collection, activity.style, item.getId(), 0);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.detailPageContainer, activity.currentPage).commitNow();
    }

    public static Object getDetailTitle(final TWXDetailCollectionActivity activity) {
        final TWXContentItem item = activity.contentItem;
        return item != null && item.getTitle() != null ? item.getTitle() : getDetailDefaultTitle();
    }

    public static Object getDetailSubtitle(final TWXDetailCollectionActivity activity) {
        final TWXContentItem item = activity.contentItem;
        final String subtitle = item == null || item.getTextLibrary() == null ? null
                : item.getTextLibrary().get("subtitle");
        return subtitle != null ? subtitle : getDetailDefaultSubtitle();
    }

    /** The title shown while the item loads, and of an item without one. */
    public static Object getDetailDefaultTitle() {
        return "";
    }

    public static Object getDetailDefaultSubtitle() {
        return null;
    }

    /** An item without a cover shows none. */
    public static Object getDetailDefaultImage() {
        return null;
    }
}
