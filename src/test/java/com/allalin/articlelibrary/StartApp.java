/*
 * Launches the app under Robolectric with native graphics and captures its final screen. The
 * launcher activity is resolved through the package manager, and each activity it starts in turn
 * is built as well. The main looper is drained between launches so posted work completes. At the
 * end the last screen's visible texts are printed by a recursive walk of the view tree, and the
 * decor view is drawn to a PNG.
 */
package com.allalin.articlelibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;

import platform.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -Pstart test): starts the platform servers' stand-in on a free port,
 * points the app's setting at it and trusts its https certificate (not with -Dplatform=stopped), starts the Application that the manifest
 * names and the activity that it marks MAIN/LAUNCHER, follows the screens it opens, prints the texts on the
 * last one and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        PlatformServer platform = null;
        if (!Boolean.getBoolean("platform.stopped")) {
            platform = TestPlatform.start(app);
            System.out.println("Platform stand-in: " + platform.url() + " and " + platform.httpsUrl());
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Without a launcher activity there is nothing to start and no image is written.
        if (found.isEmpty()) {
            System.out.println("No activity is marked MAIN/LAUNCHER yet.");
            return;
        }
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume until it is visible.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        idle();
        // The screens that the app opens, one after the other
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null && next.getComponent() != null;
                next = shadowOf(app).getNextStartedActivity()) {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
        }
        // The server is stopped before drawing, so nothing loads while the image is rendered.
        if (platform != null) {
            platform.stop();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity: " + type.getName());
        printTexts(root);
        // The size is fixed at an exact 1080x1920, so the layout and the bitmap match whatever the
        // test window is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }

    /**
     * Thirty rounds of running the main looper with a 100 ms sleep between them, about 3 s in all.
     * Work that background threads post to the main thread gets time to arrive and run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    /**
     * Walks the tree depth-first and prints only TextViews that are shown and have non-empty text.
     * Buttons and edit fields are TextViews too, so they are included.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
