package com.allalin.articlelibrary.data.download.jobs;

import E5.k_2;
import E5.t_2;

import G5.T_2;

import N2.C_2;

import android.content.Context;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.download.models.IProjectResourcesDownloadListener;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase;
import com.allalin.articlelibrary.data.retrofit.calls.SearchCalls;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.kits.TWXFileKit;
import com.allalin.articlelibrary.kits.TWXHttpKit;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import q5.H;
import q5.K_2;

/**
 * Downloads the search database of a project and reports the progress to a listener.
 */
public final class TWXSearchDBDownloadJob {

    /**
     * Downloads a project's search database and reports progress from 0 to 50 while reading, then
     * 100 when the file is written.
     */
    private final Context context;
    private final IProjectResourcesDownloadListener listener;
    private boolean isRunning;


    public TWXSearchDBDownloadJob(Context context, IProjectResourcesDownloadListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    /**
     * Download a file.
     */
    private final void download(String projectId) throws Exception {

        Context context = this.context;

        if (!TWXHttpKit.INSTANCE.isReachable(context)) {
            throw new RuntimeException(context.getResources().getString(R.string.error_no_network_connection));
        }

        Map<String, String> baseValues = TWXRetrofitBase.Companion.getBaseValues(context);


        T_2 response2 = SearchCalls.INSTANCE.downloadSearchDb(context, projectId, baseValues);
        boolean isSuccessful = response2.a.f();
        Object value = response2.b;
        H response = response2.a;

        // An unsuccessful response is reported with its status code and status message.
        if (!isSuccessful) {
            TWXLogger.INSTANCE.error(response.c + " " + value);
            this.listener.onError(response.d, new Exception(response.c));
            return;
        }

        if (response.f()) {
            H networkResponse = response.h;
            // A 304 from the network means the stored database is still current, so nothing is
            // written.
            if (networkResponse != null && networkResponse.d == 304) {
                // Indicate that nothing changed
                this.listener.onNothingChanged();
            } else {
                int code = response.d;
                // Only 200 writes the file; any other successful code is passed to the listener as
                // an error.
                if (code == 200) {

                    File searchDBPath = TWXDatabaseHelper.INSTANCE.getSearchDBPath(context, projectId);
                    File parentFile = searchDBPath.getParentFile();
                    Intrinsics.checkNotNull(parentFile);

                    if (!parentFile.exists()) {
                        TWXFileKit.INSTANCE.createDirectory(parentFile.getAbsolutePath());
                    }


                    if (!searchDBPath.exists()) {
                        searchDBPath.createNewFile();
                    }

                    Intrinsics.checkNotNull(value);
                    K_2 body = (K_2) value;
                    k_2 source = body.t();
                    t_2 sink = C_2.a(C_2.f(searchDBPath));

                    long length = body.d();
                    long read = 0;
                    // Starting at -10 lets the first chunk report 0.
                    int lastProgress = -10;

                    try {
                        while (true) {
                            long bufferSize = 8192;
                            long readValue = source.Z(sink.b, bufferSize);

                            if (readValue == -1) {
                                break;
                            }
                            read += readValue;
                            // The division is done on longs before conversion, so percent is a whole
                            // number from 0 to 50. For example, reading 400 of 1000 bytes gives 20.
                            // Only multiples of 20 are reported, which means 0, 20 and 40.
                            double percent = 50 * read / length;
                            if (percent % 20 == 0.0 && lastProgress != percent) {
                                IProjectResourcesDownloadListener listener = this.listener;
                                lastProgress = (int) percent;
                                listener.onProgress(lastProgress);
                            }
                            sink.c();

                        }
                        sink.flush();
                    } finally {
                        // Closed even when a read or a write fails, e.g. when the connection drops.
                        sink.close();
                        source.close();
                        body.close();
                    }

                    // The final 100 is sent only after the sink and source are closed.
                    this.listener.onProgress(100);
                    return;
                }
                this.listener.onError(code, new RuntimeException("ERROR:(" + code + ")"));
            }
        }
    }

    /**
     * Return if the job is running.
     */
    public final boolean isRunning() {
        return this.isRunning;
    }

    /**
     * Run the job.
     */
    public final void run(String projectId) {

        Intrinsics.checkNotNullParameter(projectId, "projectId");
        try {
            this.isRunning = true;
            download(projectId);
        } catch (Exception e) {
            IProjectResourcesDownloadListener listener = this.listener;

            // A failure without a response status, such as no network, is reported as code 404
            // together with the exception itself.
            listener.onError(404, e);
        } finally {
            this.isRunning = false;
        }
    }
}
