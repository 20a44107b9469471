/*
 * Fetches a project's search database in one request and writes it to the path that
 * TWXDatabaseHelper gives for that project. download() reports to the listener one of three
 * things: an unchanged database, an error status code, or stepwise progress followed by 100. run()
 * wraps it so that any exception reaches the listener as onError with code 404, and clears
 * isRunning afterwards.
 */
package com.allalin.articlelibrary.data.download.jobs;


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
import java.net.HttpURLConnection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Downloads the search database of a project and reports the progress to a listener.
 */
public final class TWXSearchDBDownloadJob {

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

        // Without network this throws a localized message, which run() reports with code 404.
        if (!TWXHttpKit.INSTANCE.isReachable(context)) {
            throw new RuntimeException(context.getResources().getString(R.string.error_no_network_connection));
        }

        Map<String, String> baseValues = TWXRetrofitBase.Companion.getBaseValues(context);


        retrofit2.Response<ResponseBody> response = SearchCalls.INSTANCE.downloadSearchDb(context, projectId, baseValues);
        boolean isSuccessful = response.raw().isSuccessful();
        ResponseBody body = response.body();
        Response rawResponse = response.raw();

        // An unsuccessful response is reported with its status code and status message.
        if (!isSuccessful) {
            TWXLogger.INSTANCE.error(rawResponse.message() + " " + body);
            this.listener.onError(rawResponse.code(), new Exception(rawResponse.message()));
            return;
        }

        if (rawResponse.isSuccessful()) {
            Response networkResponse = rawResponse.networkResponse();
            // A 304 on the network means the server reported no change, so the file on disk is not
            // rewritten.
            if (networkResponse != null && networkResponse.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                // Indicate that nothing changed
                this.listener.onNothingChanged();
            } else {
                int code = rawResponse.code();
                // Only a 200 writes the file. Any other successful code reaches onError with that
                // code.
                if (code == HttpURLConnection.HTTP_OK) {

                    File searchDBPath = TWXDatabaseHelper.INSTANCE.getSearchDBPath(context, projectId);
                    File parentFile = searchDBPath.getParentFile();
                    Intrinsics.checkNotNull(parentFile);

                    if (!parentFile.exists()) {
                        TWXFileKit.INSTANCE.createDirectory(parentFile.getAbsolutePath());
                    }


                    if (!searchDBPath.exists()) {
                        searchDBPath.createNewFile();
                    }

                    Intrinsics.checkNotNull(body);
                    BufferedSource source = body.source();
                    // Okio.sink(File) truncates the file, so the new database replaces the old
                    // content.
                    BufferedSink sink = Okio.buffer(Okio.sink(searchDBPath));

                    long length = body.contentLength();
                    long read = 0;
                    // Starting below 0 lets the first 0 be reported.
                    int lastProgress = -10;

                    try {
                        while (true) {
                            long bufferSize = 8192;
                            // Reads up to 8192 bytes straight into the sink's buffer; -1 marks the
                            // end of the body.
                            long readValue = source.read(sink.getBuffer(), bufferSize);

                            if (readValue == -1) {
                                break;
                            }
                            read += readValue;
                            // Long division maps the download onto 0..50, and the % 20 test then
                            // lets only 0, 20 and 40 through. Example: a length of 1000 with 400
                            // bytes read gives 50 * 400 / 1000 = 20.
                            double percent = 50 * read / length;
                            if (percent % 20 == 0.0 && lastProgress != percent) {
                                lastProgress = (int) percent;
                                this.listener.onProgress(lastProgress);
                            }
                            // Writes the buffer's full segments to the file as they fill. The
                            // flush after the loop writes the rest.
                            sink.emitCompleteSegments();

                        }
                        sink.flush();
                    } finally {
                        // Closed even when a read or a write fails, e.g. when the connection drops.
                        sink.close();
                        source.close();
                        body.close();
                    }

                    // Completion jumps straight to 100 from the last reported step, which is at
                    // most 40.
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
            // isRunning stays set for the whole download, and the finally clears it on failure
            // too.
            this.isRunning = true;
            download(projectId);
        } catch (Exception e) {
            // A failure without a response status, such as no network, is reported as code 404
            // together with the exception itself.
            this.listener.onError(HttpURLConnection.HTTP_NOT_FOUND, e);
        } finally {
            this.isRunning = false;
        }
    }
}
