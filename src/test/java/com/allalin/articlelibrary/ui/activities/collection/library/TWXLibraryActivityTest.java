/*
 * Robolectric tests that run the app against a local platform server from TestPlatform and walk
 * its screens as a user would. Each test starts the server, sets up TWXProjectActivity, and
 * follows every screen change in two steps: nextStarted takes the Intent the last action started,
 * and open builds the activity that Intent names. Views are reached by a depth-first search of the
 * window's decor view, and loading, downloading and deleting are waited out with await. The
 * server, the database and the download manager outlive a single test, so tearDown stops, closes
 * and clears them in turn.
 */
package com.allalin.articlelibrary.ui.activities.collection.library;

import static com.allalin.articlelibrary.TestPlatform.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.dao.TWXCollectionsDao;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.ui.activities.TWXProjectActivity;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity;
import com.allalin.articlelibrary.ui.activities.collection.downloads.TWXDownloadsActivity;
import com.allalin.articlelibrary.ui.collection.TWXCollectionView;
import com.allalin.articlelibrary.ui.collection.base.adapter.TWXBaseCollectionAdapter;
import com.allalin.articlelibrary.ui.menu.TWXMenuButton;
import com.allalin.articlelibrary.ui.menu.TWXMenuView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import platform.PlatformServer;

/**
 * From the start, the hamburger menu opens the library and the downloads; a cell's download icon takes
 * its collection offline and back. Without the menu the bar's Reload shows the platform's changes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TWXLibraryActivityTest {
    /**
     * The Robolectric application; its files directory is where the asserted project folders
     * appear.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test must assign this before tearDown runs, since tearDown calls stop on it without a
     * null check.
     */
    private PlatformServer server;
    /**
     * Gives each test fresh directories, removed afterwards, for the copies that sampleData makes
     * and the tests edit.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        server.stop();
        TWXDatabaseHelper.INSTANCE.closeDatabase();
        // The screens' download manager is the process's; the next test's Application makes its own.
        Field manager = TWXBaseCollectionActivity.class.getDeclaredField("downloadManager");
        // Lets the reflective write through whatever the field's access; set with a null target
        // works only because the field is static.
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @Test
    public void theMenuOpensTheLibraryWhoseIconTakesItsCollectionOfflineIntoTheDownloadsAndBack() throws Exception {
        server = TestPlatform.start(context);
        // setup runs the activity through create, start and resume; the project screen then starts
        // the root collection screen, which nextStarted picks up.
        Robolectric.buildActivity(TWXProjectActivity.class).setup();
        Activity root = open(nextStarted());
        RecyclerView rootList = list(root, TWXCollectionView.class);
        // The root collection of the sample data shows five cells once loaded.
        await(() -> rootList.getChildCount() == 5);
        // A long press takes the magazine offline too, a collection without dates.
        rootList.getLayoutManager().findViewByPosition(3).performLongClick();

        // The root's menu lists the archive, the library and the downloads; the library opens.
        Activity library = open(menuItem(root, 1));
        assertEquals(TWXLibraryActivity.class, library.getClass());
        RecyclerView libraryList = list(library, TWXCollectionView.class);
        await(() -> libraryList.getChildCount() == 1);
        // find returns the first ImageView in depth-first order, which in a library cell is its
        // download icon.
        ImageView icon = find(libraryList.getChildAt(0), ImageView.class);
        assertEquals("Download", icon.getContentDescription());

        // The icon takes the archive offline: its article downloads and the downloads list it.
        icon.performClick();
        // Checked right after the click without waiting: the icon's state changes at once, while
        // the download itself is awaited below.
        assertEquals("Offline", icon.getContentDescription());
        // The PNG goes to a path relative to the working directory, so the target directory must
        // exist or FileOutputStream throws.
        png(library, "target/library.png");
        File article = new File(context.getFilesDir(), "projects/sample-project/article-huts/content");
        // The article's index.html appearing marks the download as finished.
        await(() -> new File(article, "index.html").isFile());
        Activity downloads = open(menuItem(library, 2));
        assertEquals(TWXDownloadsActivity.class, downloads.getClass());
        RecyclerView downloadsList = list(downloads, TWXCollectionView.class);
        // Two rows: the archive from the icon and the magazine from the long press on the root
        // screen.
        await(() -> downloadsList.getChildCount() == 2);
        png(downloads, "target/downloads.png");

        // The archive, dated, comes first; its icon takes it back online and the list follows.
        icon = find(downloadsList.getLayoutManager().findViewByPosition(0), ImageView.class);
        assertEquals("Offline", icon.getContentDescription());
        icon.performClick();
        // The adapter's count follows the list's data, dropping from two to one once the archive
        // is back online.
        await(() -> downloadsList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theBarsReloadShowsTheReloadedLibraryAndTheFoldersOfDroppedItemsGo() throws Exception {
        // A writable copy, so the edits below leave the stub data as it is.
        File data = sampleData();
        File json = new File(data, "sample-project/project.json");
        JsonObject project = JsonParser.parseString(Files.readString(json.toPath())).getAsJsonObject();
        // With the flag off, screens have no hamburger menu, so the library is opened through
        // actionLauncher and Reload is a bar button.
        project.getAsJsonObject("project").addProperty("use_hamburger_menu", false);
        Files.writeString(json.toPath(), project.toString());
        // Started only after the file is written, so the first load already sees the flag.
        server = TestPlatform.start(context, data);
        Robolectric.buildActivity(TWXProjectActivity.class).setup();
        TWXBaseCollectionActivity root = (TWXBaseCollectionActivity) open(nextStarted());
        await(() -> list(root, TWXCollectionView.class).getChildCount() == 5);
        root.actionLauncher("library");
        Activity library = open(nextStarted());
        RecyclerView libraryList = list(library, TWXCollectionView.class);
        await(() -> libraryList.getChildCount() == 1);
        find(libraryList.getChildAt(0), ImageView.class).performClick();
        File huts = new File(context.getFilesDir(), "projects/sample-project/article-huts");
        await(() -> new File(huts, "content/index.html").isFile());

        // The platform drops the archive's link and its article: Reload empties the list and the
        // article's folder goes.
        JsonArray items = project.getAsJsonArray("content_items");
        // Walking backward keeps the indexes still to visit valid when an entry is removed;
        // walking forward, the element that slides into index i after a removal would be skipped.
        for (int i = items.size() - 1; i >= 0; i--) {
            String id = items.get(i).getAsJsonObject().get("id").getAsString();
            if (id.equals("menu-archive") || id.equals("article-huts")) {
                items.remove(i);
            }
        }
        // The Reload below must see this rewritten file, without the two entries.
        Files.writeString(json.toPath(), project.toString());
        // The first TWXMenuButton in the window; the description check confirms it is Reload.
        TWXMenuButton reload = find(library.getWindow().getDecorView(), TWXMenuButton.class);
        assertEquals("Reload", reload.getContentDescription());
        reload.performClick();
        // Both conditions in one wait: the list empties and the article's folder, downloaded
        // above, is deleted.
        await(() -> libraryList.getAdapter().getItemCount() == 0 && !huts.exists());
    }

    @Test
    public void theDownloadsListPutsTheNewestFirstWhetherItsCollectionsArePublishedOrNot() throws Exception {
        File data = sampleData();
        File json = new File(data, "sample-project/project.json");
        JsonObject project = JsonParser.parseString(Files.readString(json.toPath())).getAsJsonObject();
        // home and archive are published (archive last), the magazine is not and was created between them
        int[][] dates = {{1700000100, 1700000080}, {0, 1700000050}, {1700000300, 1700000010}};
        for (int i = 0; i < 3; i++) {
            project.getAsJsonArray("collections").get(i).getAsJsonObject().addProperty("published_on", dates[i][0]);
            project.getAsJsonArray("collections").get(i).getAsJsonObject().addProperty("created_on", dates[i][1]);
        }
        JsonArray items = project.getAsJsonArray("content_items");
        // A deep copy of item 8, so changing its id, target and sort order adds a home link
        // without altering the original entry.
        JsonObject menuHome = items.get(8).getAsJsonObject().deepCopy();
        menuHome.addProperty("id", "menu-home");
        menuHome.addProperty("target_collection_id", "home");
        menuHome.addProperty("sort_order", 3);
        items.add(menuHome);
        Files.writeString(json.toPath(), project.toString());
        server = TestPlatform.start(context, data);
        Robolectric.buildActivity(TWXProjectActivity.class).setup();
        TWXBaseCollectionActivity root = (TWXBaseCollectionActivity) open(nextStarted());
        await(() -> list(root, TWXCollectionView.class).getChildCount() == 5);
        // The DAO work runs on another thread and get() blocks until it ends, rethrowing any
        // failure, so all three collections are flagged offline before the downloads screen opens.
        Executors.newSingleThreadExecutor().submit(() -> {
            TWXCollectionsDao collections = TWXDatabaseHelper.INSTANCE.getDatabase(context).collectionsDao();
            for (String id : List.of("home", "magazine", "archive")) {
                TWXCollection collection = collections.getById(id);
                // The fetched row is changed and written back with insert; an id missing from the
                // database would leave collection null and fail here.
                collection.setOffline(true);
                collections.insert(collection);
            }
            return null;
        }).get();

        root.actionLauncher("downloads");
        TWXBaseCollectionAdapter downloads = (TWXBaseCollectionAdapter) list(open(nextStarted()), TWXCollectionView.class).getAdapter();
        // Three rows, one per collection flagged offline.
        await(() -> downloads.getItemCount() == 3);
        // The expected order ranks by published_on where set and by created_on otherwise: archive
        // 1700000300, home 1700000100, magazine 1700000050; by created_on alone it would be home,
        // magazine, archive.
        assertEquals(List.of("menu-archive", "menu-home", "link-magazine"),
                downloads.getItems().stream().map(item -> item.getItem().getId()).collect(Collectors.toList()));
    }

    /** A copy of the platform's sample data, to change. */
    private File sampleData() throws Exception {
        File data = folder.newFolder();
        File sample = new File("stubs/platform-data");
        // Files.walk yields the root first and each directory before its contents, so every target
        // directory exists before files are copied into it; the root maps to data itself, which
        // REPLACE_EXISTING lets the copy overwrite while it is still empty. The relative source
        // path is resolved against the working directory.
        try (Stream<Path> files = Files.walk(sample.toPath())) {
            // Iterating the stream in a for-each lets the checked IOException of Files.copy
            // propagate, which a forEach lambda could not.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.toPath().resolve(sample.toPath().relativize(file)), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return data;
    }

    /** Opens the screen's hamburger menu through its bar button and taps the item at the position. */
    private static Intent menuItem(Activity activity, int position) {
        // Taps the first TWXMenuButton in the window, the bar's menu button.
        find(activity.getWindow().getDecorView(), TWXMenuButton.class).performClick();
        RecyclerView menu = list(activity, TWXMenuView.class);
        // Menu rows are laid out after the tap, and findViewByPosition returns null until the row
        // at the position exists.
        await(() -> menu.getLayoutManager().findViewByPosition(position) != null);
        menu.getLayoutManager().findViewByPosition(position).performClick();
        return nextStarted();
    }

    private static Activity open(Intent intent) throws Exception {
        // The class named by the intent's component is built with that intent, so its extras reach
        // the new screen; an unknown class name makes Class.forName throw.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static RecyclerView list(Activity activity, Class<? extends TWXCollectionView> type) {
        // Returns null when the screen has no view of the type, since find on null yields null.
        return find(find(activity.getWindow().getDecorView(), type), RecyclerView.class);
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps the
        // first non-null result; the array is needed because the lambda cannot assign a local.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Depth-first, parent before children: returns the view itself if it matches, else the first
     * match among its descendants, or null when there is none or the view is null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void png(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so a screen not yet laid out would give
        // a zero size and createBitmap would throw; with the class's native graphics mode the draw
        // produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
