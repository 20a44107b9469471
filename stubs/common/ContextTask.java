/*
 * Stand-in for androidx.profileinstaller's background profile write. Compiling the app ahead of time from its
 * profile is the device's work; kind 1 keeps the library's record of which install of the app it was done for,
 * so it is done once per install or update.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ContextTask implements Runnable {
    private final Context context;
    private final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        File record = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try {
            long lastUpdateTime =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            if (record.exists()) {
                try (DataInputStream in = new DataInputStream(new FileInputStream(record))) {
                    if (in.readLong() == lastUpdateTime) {
                        return;
                    }
                }
            }
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(record))) {
                out.writeLong(lastUpdateTime);
            }
        } catch (IOException | PackageManager.NameNotFoundException e) {
            Log.w("ProfileInstaller", "Could not record the profile write", e);
        }
    }
}
