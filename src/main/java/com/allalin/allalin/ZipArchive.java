package com.allalin.allalin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A zip file on disk that can be unpacked into a folder. Failures are thrown unchecked.
 */
public final class ZipArchive {

    /**
     * Told how far an extraction has come, in percent from 0 to 100.
     */
    public interface ProgressListener {
        void onProgress(long progress);
    }

    private final String zipPath;

    public ZipArchive(String zipPath) {
        this.zipPath = zipPath;
    }

    /**
     * Unpacks every entry into destination, which is created when missing. Without overwrite,
     * files already in place are kept. Only archives without encryption can be read, so the
     * password is expected to be empty.
     */
    public void extractAll(String destination, boolean overwrite, String password, ProgressListener listener) {
        File folder = new File(destination);
        try (ZipFile zipFile = new ZipFile(this.zipPath)) {
            long total = 0;
            for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                total += Math.max(entries.nextElement().getSize(), 0);
            }
            folder.mkdirs();
            long done = 0;
            long reported = -1;
            byte[] buffer = new byte[8192];
            for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                if (target.exists() && !overwrite) {
                    done += Math.max(entry.getSize(), 0);
                    continue;
                }
                try (InputStream input = zipFile.getInputStream(entry); OutputStream output = new FileOutputStream(target)) {
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                        done += count;
                        long progress = total > 0 ? Math.min(done * 100 / total, 100) : 0;
                        if (listener != null && progress != reported) {
                            reported = progress;
                            listener.onProgress(progress);
                        }
                    }
                }
            }
            if (listener != null && reported != 100) {
                listener.onProgress(100);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
