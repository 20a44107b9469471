package com.allalin.articlelibrary;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.allalin.articlelibrary.data.userSettings.TWXPreferences;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.shadows.ShadowLooper;

import platform.PlatformServer;

/**
 * For the tests and the start: the platform stand-in on a free port with the app's URLs at it and its https
 * certificate trusted, as a device trusts its servers'; a wait of 10 s at most on the main looper.
 */
public final class TestPlatform {
    private TestPlatform() {
    }

    public static PlatformServer start(Context context) throws IOException {
        return start(context, new File("stubs/platform-data"));
    }

    /** The stand-in serving the sample data in the folder. */
    public static PlatformServer start(Context context, File data) throws IOException {
        // Robolectric's native graphics look up their JNI classes on the first image decode: make
        // it here on the main thread; on one of the app's background threads it has aborted the JVM.
        BitmapFactory.decodeFile("stubs/platform-data/sample-project/assets/cover.png");
        PlatformServer server = PlatformServer.start(0, data);
        TWXPreferences.INSTANCE.preferences(context).edit()
                .putString("distribution_platform_url", server.url() + "distribution/")
                .putString("search_platform_url", server.url() + "search-platform/")
                .putString("analytics_url", server.url() + "analytics/").commit();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trust());
        return server;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("not in time", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                TimeUnit.MILLISECONDS.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
