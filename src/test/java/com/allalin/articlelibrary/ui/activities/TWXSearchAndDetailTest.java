package com.allalin.articlelibrary.ui.activities;

import static com.allalin.articlelibrary.TestPlatform.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.dao.TWXCollectionStyleDao;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.ui.activities.collection.browse.TWXBrowseCollectionActivity;
import com.allalin.articlelibrary.ui.activities.collection.search.TWXSearchActivity;
import com.allalin.articlelibrary.ui.activities.detail.TWXDetailCollectionActivity;
import com.allalin.articlelibrary.ui.detail.fragment.TWXDetailPageArticle;
import com.allalin.articlelibrary.ui.detail.fragment.TWXDetailPageMovie;
import com.allalin.pageslibrary.adapter.TWXArticleRecyclerPageAdapter;
import com.allalin.pageslibrary.viewholders.background.TWXBackgroundHolder;
import com.allalin.pageslibrary.viewholders.background.TWXTumbnailHolder;
import com.allalin.pageslibrary.views.multistate.TWXMultistateView;
import com.allalin.pageslibrary.views.recyclerview.TWXPageCollectionView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import platform.PlatformServer;

/** From the start, against the platform stand-in: the search screen and the detail screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TWXSearchAndDetailTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        // Robolectric does not start the manifest's providers: Picasso's gives it its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.allalin.articlelibrary.com.squareup.picasso");
        server = TestPlatform.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        TWXDatabaseHelper.INSTANCE.closeDatabase();
    }

    /** Builds the next screen the app started, which must be of the type. */
    private static <T extends Activity> T next(Class<T> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The start's root collection with its five cells. */
    private TWXBrowseCollectionActivity home() throws Exception {
        Robolectric.buildActivity(TWXProjectActivity.class).setup();
        TWXBrowseCollectionActivity home = next(TWXBrowseCollectionActivity.class);
        await(() -> list(home.getWindow().getDecorView()).getChildCount() == 5);
        return home;
    }

    @Test
    public void searchFindsAnArticleByAWordInItAndOpensIt() throws Exception {
        TWXBrowseCollectionActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_search);
        TWXSearchActivity search = next(TWXSearchActivity.class);
        RecyclerView results = list(search.getWindow().getDecorView());
        EditText field = search.findViewById(R.id.searchField);

        // A word of the welcome article's text (after the search database has come)
        File database = TWXDatabaseHelper.INSTANCE.getSearchDBPath(search, "sample-project");
        await(database::exists);
        field.setText("edelweiss");
        await(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 1);
        png(search, "search");
        // No match, and no query, show the empty view.
        field.setText("zermatt");
        await(() -> results.getVisibility() == View.GONE);
        field.setText("edel");
        await(() -> results.getVisibility() == View.VISIBLE);
        field.setText("");
        await(() -> results.getVisibility() == View.GONE);

        field.setText("edelweiss");
        await(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        TWXDetailCollectionActivity detail = next(TWXDetailCollectionActivity.class);
        await(() -> detail.getCurrentPage() instanceof TWXDetailPageArticle);
    }

    @Test
    public void anArticleShowsItsDownloadedPageAndTheContentsOpenTheMovieWhichPlays() throws Exception {
        TWXBrowseCollectionActivity home = home();
        list(home.getWindow().getDecorView()).getChildAt(0).performClick();
        TWXDetailCollectionActivity detail = next(TWXDetailCollectionActivity.class);

        // The article is downloaded first, then its start page opens in the page's web view.
        TWXDetailPageArticle[] article = new TWXDetailPageArticle[1];
        await(() -> (article[0] = (TWXDetailPageArticle) detail.getCurrentPage()) != null && article[0].getWebView() != null);
        TWXContentItem welcome = article[0].getContentItem();
        assertEquals("file://" + welcome.localURL(detail), shadowOf(article[0].getWebView()).getLastLoadedUrl());
        assertTrue(new File(welcome.localURL(detail)).isFile());
        assertEquals("Welcome", detail.getSupportActionBar().getTitle().toString());
        png(detail, "article");

        // The contents list the four items of the collection shown there; the third is the movie.
        shadowOf(detail).clickMenuItem(R.id.action_toc);
        RecyclerView contents = detail.findViewById(R.id.tocList);
        await(() -> contents.getChildCount() == 4);
        ImageView cover = contents.getChildAt(0).findViewById(R.id.menuImage);
        for (int i = 0; i < 200 && cover.getDrawable() == null; i++) {
            // Picasso hands its results on after a delay on the clock that idling moves
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            TimeUnit.MILLISECONDS.sleep(10);
        }
        assertEquals("Welcome", ((TextView) contents.getChildAt(0).findViewById(R.id.menuTextview)).getText().toString());
        png(detail, "toc");
        contents.getChildAt(2).performClick();
        Fragment[] page = new Fragment[1];
        await(() -> (page[0] = detail.getCurrentPage()) instanceof TWXDetailPageMovie
                && ((TWXDetailPageMovie) page[0]).getMoviePlayer() != null);
        Player player = ((TWXDetailPageMovie) page[0]).getMoviePlayer().getPlayer();
        await(player::isPlaying);
        assertTrue(((TWXDetailPageMovie) page[0]).getContentUrl().startsWith(server.url()));

        // Back closes the screen well, so the collection lays its cells out anew.
        detail.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /** A horizontal swipe on the screen through the x's at the height, as a finger makes it. */
    private static void swipe(Activity activity, float y, float... xs) {
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, action, xs[i], y, 0));
        }
    }

    private static void swipeThePagerLeft(Activity detail) {
        View pager = detail.findViewById(R.id.detailPageContainer);
        float width = pager.getWidth();
        swipe(detail, pager.getHeight() / 2f, width * 0.9f, width * 0.6f, width * 0.3f, width * 0.1f);
    }

    @Test
    public void aSwipeInTheDetailScreenShowsTheNextItemOfTheCollection() throws Exception {
        TWXBrowseCollectionActivity home = home();
        list(home.getWindow().getDecorView()).getChildAt(0).performClick();
        TWXDetailCollectionActivity detail = next(TWXDetailCollectionActivity.class);
        await(() -> detail.getCurrentPage() instanceof TWXDetailPageArticle);
        TWXDetailPageArticle welcome = (TWXDetailPageArticle) detail.getCurrentPage();

        // The home style allows swiping: the next item shown in detail after the welcome article
        // (the PDF opens in its own reader) is the movie, which plays, and the bar names it.
        swipeThePagerLeft(detail);
        await(() -> detail.getCurrentPage() instanceof TWXDetailPageMovie
                && ((TWXDetailPageMovie) detail.getCurrentPage()).getMoviePlayer() != null);
        await(((TWXDetailPageMovie) detail.getCurrentPage()).getMoviePlayer().getPlayer()::isPlaying);
        assertEquals("Summit", detail.getSupportActionBar().getTitle().toString());
        // The page that went was unloaded.
        assertTrue(shadowOf(welcome.getWebView()).wasOnPauseCalled());
    }

    @Test
    public void withoutSwipingInItsStyleTheDetailScreenStaysOnTheItemOpened() throws Exception {
        TWXBrowseCollectionActivity home = home();
        // The home style no longer allows swiping (the database is written off the main thread)
        Thread write = new Thread(() -> {
            TWXCollectionStyleDao styles = TWXDatabaseHelper.INSTANCE.getDatabase(home).collectionStyleDao();
            TWXCollectionStyle grid = styles.getFromCollectionStyleId("sample-project", "style-grid");
            grid.setAllowSwipingInDetailView(false);
            styles.insert(grid);
        });
        write.start();
        write.join();
        list(home.getWindow().getDecorView()).getChildAt(0).performClick();
        TWXDetailCollectionActivity detail = next(TWXDetailCollectionActivity.class);
        await(() -> detail.getCurrentPage() instanceof TWXDetailPageArticle);

        swipeThePagerLeft(detail);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(detail.getCurrentPage() instanceof TWXDetailPageArticle);
        assertEquals("Welcome", detail.getSupportActionBar().getTitle().toString());
    }

    /** The image that the page cell of the type shows. */
    private static ImageView cell(TWXPageCollectionView page, Class<?> type) {
        for (int i = 0; i < page.getChildCount(); i++) {
            if (type.isInstance(page.getChildViewHolder(page.getChildAt(i)))) {
                return (ImageView) page.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPageArticleShowsItsPagesOnceAndItsSlideshowPlaysAndTakesItsSwipes() throws Exception {
        TWXBrowseCollectionActivity home = home();
        list(home.getWindow().getDecorView()).getChildAt(4).performClick();
        TWXDetailCollectionActivity detail = next(TWXDetailCollectionActivity.class);

        // The pages come once the article is downloaded: the first page, at the screen's width, has
        // its thumbnail under its background and a slideshow on its first state.
        TWXDetailPageArticle[] article = new TWXDetailPageArticle[1];
        await(() -> (article[0] = (TWXDetailPageArticle) detail.getCurrentPage()) != null
                && article[0].getMultistateViews().size() == 1);
        TWXMultistateView slideshow = article[0].getMultistateViews().get(0);
        ViewGroup firstPage = (ViewGroup) slideshow.getParent();
        assertEquals(1080, firstPage.getLayoutParams().width);
        assertEquals(1350, firstPage.getLayoutParams().height);
        TWXPageCollectionView page = (TWXPageCollectionView) firstPage.getChildAt(0);
        await(() -> page.getChildCount() == 2 && cell(page, TWXBackgroundHolder.class).getDrawable() != null);
        await(() -> cell(page, TWXTumbnailHolder.class).getDrawable() != null);
        TWXPageCollectionView shown = (TWXPageCollectionView) slideshow.getCurrentView();
        await(() -> shown.getChildCount() == 1 && cell(shown, TWXBackgroundHolder.class).getDrawable() != null);
        assertEquals("Dawn", ((TWXArticleRecyclerPageAdapter) shown.getAdapter()).getState().getName());
        // The page is built once, when the download is complete: no error dialog.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        png(detail, "pages");

        // It is not tap-to-play: after its interval it moves on by itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> slideshow.getCurrentSlide() == 1);

        // A swipe to the left on it brings the next state: the slideshow takes it from the pager.
        int[] at = new int[2];
        slideshow.getLocationInWindow(at);
        swipe(detail, at[1] + 200, at[0] + 800, at[0] + 500, at[0] + 200, at[0] + 100);
        await(() -> slideshow.getCurrentSlide() == 2);
        TWXPageCollectionView next = (TWXPageCollectionView) slideshow.getCurrentView();
        assertEquals("Dusk", ((TWXArticleRecyclerPageAdapter) next.getAdapter()).getState().getName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        png(detail, "slideshow");

        // Above it a swipe to the right pages back to the movie: the pager has its swipes again.
        swipe(detail, at[1] - 100, 100, 400, 700, 900);
        await(() -> detail.getCurrentPage() instanceof TWXDetailPageMovie);
    }
}
