package com.allalin.articlelibrary.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.userSettings.TWXPreferences;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.activities.collection.browse.TWXBrowseCollectionActivity;
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/** The start against the platform stand-in: the project opens at its root collection; retry after a failure. */
@RunWith(RobolectricTestRunner.class)
public class TWXProjectActivityTest {
    private PlatformServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        TWXDatabaseHelper.INSTANCE.closeDatabase();
    }

    private void pointAtPlatform(String url) {
        TWXPreferences.INSTANCE.preferences(RuntimeEnvironment.getApplication()).edit()
                .putString("distribution_platform_url", url + "distribution/").commit();
    }

    /** Runs the main looper until done, for 20 s at most (TimeUnit sleeps in real time). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean isDone = done.getAsBoolean();
        for (int i = 0; i < 400 && !isDone; i++) {
            ShadowLooper.idleMainLooper();
            TimeUnit.MILLISECONDS.sleep(50);
            isDone = done.getAsBoolean();
        }
        assertTrue(isDone);
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds the browse screen of the intent and waits for its cells. */
    private static RecyclerView browse(Intent intent, int cells) throws InterruptedException {
        assertEquals(TWXBrowseCollectionActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(TWXBrowseCollectionActivity.class, intent).setup().get();
        RecyclerView list = findList(activity.getWindow().getDecorView());
        await(() -> list.getChildCount() == cells);
        return list;
    }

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
        server = PlatformServer.start(0, new File("stubs/platform-data"));
        pointAtPlatform(server.url());
        Activity start = Robolectric.buildActivity(TWXProjectActivity.class).setup().get();
        Intent root = nextStarted();
        assertTrue(start.isFinishing());
        assertEquals("home", ((TWXCollection) root.getParcelableExtra(TWXNavigator.COLLECTION)).getId());

        // The home style has two columns: the four cells fill two rows.
        RecyclerView list = browse(root, 4);
        TWXFreeFlowLayoutManager manager = (TWXFreeFlowLayoutManager) list.getLayoutManager();
        Rect first = manager.getFrame(0);
        Rect fourth = manager.getFrame(3);
        assertTrue(first.right < manager.getFrame(1).left);
        assertEquals(manager.getFrame(2).top, fourth.top);
        assertTrue(fourth.top > first.bottom);

        // The fourth item opens the magazine collection, which lists its one article.
        list.getLayoutManager().findViewByPosition(3).performClick();
        Intent magazine = nextStarted();
        assertEquals("magazine", ((TWXCollection) magazine.getParcelableExtra(TWXNavigator.COLLECTION)).getId());
        browse(magazine, 1);
    }

    @Test
    public void withThePlatformDownShowsTheRetryViewAndRetryLoadsOnceItIsUp() throws Exception {
        PlatformServer stopped = PlatformServer.start(0, new File("stubs/platform-data"));
        stopped.stop();
        pointAtPlatform(stopped.url());
        Activity start = Robolectric.buildActivity(TWXProjectActivity.class).setup().get();
        View errorView = start.findViewById(R.id.projectErrorView);
        await(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(start.getString(R.string.project_error),
                ((TextView) start.findViewById(R.id.projectErrorText)).getText().toString());

        server = PlatformServer.start(0, new File("stubs/platform-data"));
        pointAtPlatform(server.url());
        start.findViewById(R.id.projectRetryButton).performClick();
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals("home", ((TWXCollection) nextStarted().getParcelableExtra(TWXNavigator.COLLECTION)).getId());
    }
}
