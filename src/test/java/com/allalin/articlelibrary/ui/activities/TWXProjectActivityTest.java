/*
 * These Robolectric tests cover the start screen, TWXProjectActivity, with a local platform server
 * started through TestPlatform. The screen loads the project, starts the browse screen for the
 * root collection home and finishes itself. When the platform is down, it shows a retry view, or a
 * download button for a project that is already stored. nextStarted takes the app's started
 * intents in order, and browse builds the screen for an intent and waits until its cells are laid
 * out. tearDown stops the server and closes the shared database after each test.
 */
package com.allalin.articlelibrary.ui.activities;

import static com.allalin.articlelibrary.TestPlatform.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity;
import com.allalin.articlelibrary.ui.activities.collection.browse.TWXBrowseCollectionActivity;
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import platform.PlatformServer;

/** The start against the platform stand-in: the project opens at its root collection; retry after a failure. */
@RunWith(RobolectricTestRunner.class)
public class TWXProjectActivityTest {
    /**
     * Stays null in a test until a server it must stop is kept running, which is why tearDown
     * checks for null.
     */
    private PlatformServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Closes the shared database so that the next test opens it again.
        TWXDatabaseHelper.INSTANCE.closeDatabase();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call waits for the next screen
     * the app starts.
     */
    private static Intent nextStarted() {
        // A one-element array lets the lambda store the intent it polled.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds the browse screen of the intent and waits for its cells. */
    private static RecyclerView browse(Intent intent, int cells) {
        assertEquals(TWXBrowseCollectionActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume, so it loads as it would on a
        // device.
        Activity activity = Robolectric.buildActivity(TWXBrowseCollectionActivity.class, intent).setup().get();
        RecyclerView list = findList(activity.getWindow().getDecorView());
        await(() -> list.getChildCount() == cells);
        return list;
    }

    /**
     * Searches the view tree depth-first and returns the first RecyclerView, or null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsTheProjectAndOpensItsRootCollectionWhoseCollectionItemOpensThatCollection() throws Exception {
        server = TestPlatform.start(RuntimeEnvironment.getApplication());
        // Once set up, the start screen loads the project from the server.
        Activity start = Robolectric.buildActivity(TWXProjectActivity.class).setup().get();
        Intent root = nextStarted();
        // The start screen finishes itself after starting the root collection.
        assertTrue(start.isFinishing());
        assertEquals("home", ((TWXCollection) root.getParcelableExtra(TWXNavigator.COLLECTION)).getId());

        // The home style has two columns: the five cells fill three rows.
        RecyclerView list = browse(root, 5);
        // The cast gives access to getFrame, which holds each cell's laid-out rectangle.
        TWXFreeFlowLayoutManager manager = (TWXFreeFlowLayoutManager) list.getLayoutManager();
        Rect first = manager.getFrame(0);
        Rect fourth = manager.getFrame(3);
        // Cell 0 ends left of cell 1, so the two sit side by side. Cells 2 and 3 share a top edge,
        // and both lie below cell 0.
        assertTrue(first.right < manager.getFrame(1).left);
        assertEquals(manager.getFrame(2).top, fourth.top);
        assertTrue(fourth.top > first.bottom);

        // The fourth item opens the magazine collection, which lists its article and its PDF.
        list.getLayoutManager().findViewByPosition(3).performClick();
        // The click on cell 3 must start the browse screen for magazine.
        Intent magazine = nextStarted();
        assertEquals("magazine", ((TWXCollection) magazine.getParcelableExtra(TWXNavigator.COLLECTION)).getId());
        browse(magazine, 2);
    }

    @Test
    public void theFirstTapOnTheBarsMenuOpensTheDrawer() throws Exception {
        server = TestPlatform.start(RuntimeEnvironment.getApplication());
        // Built only for the intent it starts, which the next line consumes.
        Robolectric.buildActivity(TWXProjectActivity.class).setup();
        Activity home = Robolectric.buildActivity(TWXBrowseCollectionActivity.class, nextStarted()).setup().get();
        await(() -> findList(home.getWindow().getDecorView()).getChildCount() == 5);
        shadowOf(home).clickMenuItem(TWXBaseCollectionActivity.MENU_BUTTON);
        DrawerLayout drawer = home.findViewById(R.id.menuDrawerLayout);
        View screen = home.getWindow().getDecorView();
        // The bitmap matches the window's size, so drawing covers the whole screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10 && !drawer.isDrawerOpen(GravityCompat.END); i++) {
            // The drawer slides as the screen is drawn
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void withThePlatformDownShowsTheRetryViewAndRetryLoadsOnceItIsUp() throws Exception {
        // Started and then stopped at once, so loading the project fails.
        TestPlatform.start(RuntimeEnvironment.getApplication()).stop();
        Activity start = Robolectric.buildActivity(TWXProjectActivity.class).setup().get();
        View errorView = start.findViewById(R.id.projectErrorView);
        // The error view appears only after the failed load.
        await(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(start.getString(R.string.project_error),
                ((TextView) start.findViewById(R.id.projectErrorText)).getText().toString());

        server = TestPlatform.start(RuntimeEnvironment.getApplication());
        // The click hides the error view at once, before the new load has finished.
        start.findViewById(R.id.projectRetryButton).performClick();
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals("home", ((TWXCollection) nextStarted().getParcelableExtra(TWXNavigator.COLLECTION)).getId());
    }

    @Test
    public void withThePlatformDownAStoredProjectOpensFromTheDownloadButton() throws Exception {
        server = TestPlatform.start(RuntimeEnvironment.getApplication());
        // The first, successful start stores the project before the server stops.
        Robolectric.buildActivity(TWXProjectActivity.class).setup();
        nextStarted();
        server.stop();
        Activity start = Robolectric.buildActivity(TWXProjectActivity.class).setup().get();
        View download = start.findViewById(R.id.projectDownloadButton);
        // With the server stopped, the stored project is offered through the download button.
        await(() -> download.getVisibility() == View.VISIBLE);
        download.performClick();
        assertEquals("home", ((TWXCollection) nextStarted().getParcelableExtra(TWXNavigator.COLLECTION)).getId());
    }
}
