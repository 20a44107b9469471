/*
 * Checks that the app's FileProvider subclass gives a file in the cache directory a content URI
 * under its authority, and serves the same bytes back through the content resolver.
 */
package com.allalin.articlelibrary.data.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TWXGenericFileProviderTest {
    /**
     * Must equal the authority the provider is created under, or getUriForFile finds no provider
     * for it.
     */
    private static final String AUTHORITY = "com.allalin.articlelibrary.fileprovider";

    @Test
    public void aCachedFileGetsAContentUriThatReadsBackItsBytes() throws Exception {
        // The provider as the manifest registers it
        Robolectric.buildContentProvider(TWXGenericFileProvider.class).create();
        Context context = RuntimeEnvironment.getApplication();
        File pdf = new File(context.getCacheDir(), "docs/a.pdf");
        // The docs folder does not exist in a fresh cache directory, so it is made before writing.
        pdf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF".getBytes(StandardCharsets.US_ASCII));
        }

        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, pdf);

        // The cache directory maps to the /cache root, followed by the file's path inside it,
        // docs/a.pdf.
        assertEquals("content://" + AUTHORITY + "/cache/docs/a.pdf", uri.toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertEquals("%PDF", new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        }
    }
}
