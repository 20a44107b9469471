package com.allalin.articlelibrary.ui.activities.detail;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Shows the pages of the items of a collection of the project that are shown in detail, in their
 * order, opening on the one of the extra "contentItemId": an article's downloaded start page or a
 * movie. A page's item is downloaded first when it is not on the device yet. When the collection's
 * style allows swiping in the detail view the reader swipes between the pages; else the one item
 * shows. The table of contents, a drawer, lists the collection's items and opens the one tapped.
 * It switches the pages, so their view models hold it.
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
    private TWXDetailPage currentPage;
    private ViewPager2 pager;
    private final List<TWXContentItem> items = new ArrayList<>();
    private boolean swiping;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        final TWXViewPager detailViewPager = findViewById(R.id.detailViewPager);
        pager = findViewById(R.id.detailPageContainer);
        // Its list takes the touch requests of the pages' content
        detailViewPager.setPageViewer2((ViewGroup) pager.getChildAt(0));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int index) {
                showPage(index);
            }
        });
        tocDrawerLayout = findViewById(R.id.tocDrawerLayout);
        tocDrawerLayout.addDrawerListener(this);
        downloadManager = new TWXDownloadManager(this);

        collection = getIntent().getParcelableExtra(TWXNavigator.COLLECTION);
        contentItemId = getIntent().getStringExtra(TWXNavigator.CONTENT_ITEM_ID);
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

    /** A new touch gives the swipes back to the pager; the content under it may take them again. */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onViewPager2Disable(false);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onViewPager2Disable(final boolean disable) {
        pager.setUserInputEnabled(swiping && !disable);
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

    public TWXDetailPage getCurrentPage() {
        return currentPage;
    }

    @Override
    public boolean isFragmentVisible(final Fragment fragment) {
        return fragment instanceof TWXDetailPage
                && ((TWXDetailPage) fragment).getPosition() == pager.getCurrentItem();
    }

    /** The page of the index, while the pager holds it. */
    private TWXDetailPage page(final int index) {
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TWXDetailPage && ((TWXDetailPage) fragment).getPosition() == index) {
                return (TWXDetailPage) fragment;
            }
        }
        return null;
    }

    private int indexOf(final String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The page in view: the one that went is unloaded, the bar shows the item, and its page loads
     * when it has its content.
     */
    private void showPage(final int index) {
        if (currentPage != null && !isFragmentVisible(currentPage)) {
            currentPage.onUnload();
            currentPage = null;
        }
        contentItem = items.get(index);
        contentItemId = contentItem.getId();
        configureActionBar(project, (String) new DetailCollectionSupplier(this, 0).invoke(), true);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle((String) new DetailCollectionSupplier(this, 1).invoke());
        }
        final TWXDetailPage page = page(index);
        if (page != null && page.getContentComplete()) {
            onDetailPageContentLoaded(page);
        }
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
        if (isFragmentVisible(page) && page != currentPage) {
            currentPage = page;
            page.onLoad();
        }
    }

    @Override
    public void onDetailPageDownload(final TWXDetailPage page) {
        downloadManager.download(project, collection, page.getContentItem());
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
     * The page of an item tapped in the table of contents comes in view; a PDF, or an item with no
     * page here, opens as from a cell.
     */
    @Override
    public void menuItemSelected(final TWXContentItem item) {
        onDetailPageHideTOC();
        if (item != null && indexOf(item.getId()) >= 0) {
            pager.setCurrentItem(indexOf(item.getId()), false);
        } else if (item != null) {
            clickedContentItem = item;
            navigateToContent(this);
        }
    }

    /* -------------------------------------- Downloads -------------------------------------- */

    @Override
    public void onDownloadOfflineComplete(final String downloadId) {
    }

    /** A page whose item is downloaded gets it; its content is built once. */
    @Override
    public void onDownloadArticleUpdate(final TWXArticleUpdate update) {
        final TWXDetailPage page = page(indexOf(update.getItem().getId()));
        if (page == null) {
            return;
        }
        if (update.getStage() == TWXArticleUpdate.STAGE_ARTICLE_COMPLETED && update.getProgress() == 100) {
            page.onContentItemDownloaded(update.getItem());
        } else if (update.getStage() == TWXArticleUpdate.STAGE_ARTICLE_ERROR) {
            onDownloadFailed(update);
        }
    }

    /** The screen closes when the item in view fails to download; another page shows the error. */
    @Override
    public void onDownloadFailed(final TWXArticleUpdate update) {
        final TWXDetailPage page = page(indexOf(update.getItem().getId()));
        if (update.getItem().getId().equals(contentItemId) && !isFinishing()) {
            TWXActivityKit.INSTANCE.finishWithError(getString(R.string.error_could_not_open), this);
        } else if (page != null) {
            page.onContentItemError(getString(R.string.error_could_not_open));
        }
    }

    /* ---------------------------------------- Steps ---------------------------------------- */

    /**
     * Reads the collection's style, the item and the collection's items shown in detail (a PDF
     * opens in its own reader), then shows their pages on the item's. Each page downloads its item
     * first when its content is not on the device (a movie that streams needs its address).
     */
    public static void loadDetailContent(final TWXDetailCollectionActivity activity) {
        final String id = activity.contentItemId;
        TWXDatabaseHelper.INSTANCE.executeTask(activity, new RoomCallback<TWXContentItem>() {
            @Override
            public TWXContentItem executeQuery(final TWXDatabase database) {
                activity.style = database.collectionStyleDao().getFromCollectionStyleId(
                        activity.project.getId(), activity.collection.getCollectionStyleId());
                for (final TWXContentItem item : database.itemDao().getAllFromCollectionId(
                        activity.project.getId(), activity.collection.getId())) {
                    if (item.getShowInDetail() && !PDF.equals(item.getContentType())) {
                        activity.items.add(item);
                    }
                }
                activity.items.sort(Comparator.comparingLong(TWXContentItem::getSortOrder));
                return database.itemDao().getById(id);
            }

            @Override
            public void onResult(final TWXContentItem result) {
                if (result == null) {
                    TWXActivityKit.INSTANCE.finishWithError(activity.getString(R.string.error_could_not_open), activity);
                    return;
                }
                if (activity.indexOf(id) < 0) {
                    activity.items.clear();
                    activity.items.add(result);
                }
                // Without swiping the pager only moves to the item tapped in the contents
                activity.swiping = activity.style != null && activity.style.getAllowSwipingInDetailView();
                refreshDetailView(activity);
            }
        });
    }

    /** Closes the screen; the screen that opened it lays its cells out anew. */
    public static void finishDetailActivity(final TWXDetailCollectionActivity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Puts the items' pages in the pager, on the item's page. */
    public static void refreshDetailView(final TWXDetailCollectionActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        activity.onViewPager2Disable(false);
        activity.pager.setAdapter(new FragmentStateAdapter(activity) {
            @Override
            public int getItemCount() {
                return activity.items.size();
            }

            @Override
            public Fragment createFragment(final int index) {
                final TWXContentItem item = activity.items.get(index);
                return MOVIE.equals(item.getContentType())
                        ? TWXDetailPageMovie.Companion.newInstance(index, activity.project,
                        activity.collection, activity.style, item.getId(), 0, null)
                        : TWXDetailPageArticle.Companion.newInstance(index, activity.project,
                        activity.collection, activity.style, item.getId(), 0);
            }
        });
        activity.pager.setCurrentItem(activity.indexOf(activity.contentItemId), false);
        activity.showPage(activity.pager.getCurrentItem());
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
