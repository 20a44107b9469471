/*
 * Takes one content item through its download. run() first asks the server for a download URL,
 * then either completes at once with that URL or streams the content to a temp file. For zipped
 * article types it then extracts that file into the item's folder before storing the item in the
 * database. Every step goes through update(), which pushes the shared TWXArticleUpdate to
 * TWXDownloadSubscribe. Its percentage is split into a 5% lookup band, a download band and, for
 * extracted items, a 50% extraction band. pause() and close() cancel the running HTTP call, and a
 * later run() skips the lookup once a URL is stored.
 */
package com.allalin.articlelibrary.data.download.jobs;


import android.content.Context;

import com.allalin.articlelibrary.data.download.TWXDownloadSubscribe;
import com.allalin.articlelibrary.data.download.models.TWXArticleUpdate;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetrofitBase;
import com.allalin.articlelibrary.data.retrofit.calls.ApplicationCalls;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.dao.TWXContentItemDao;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.TWXFileKit;
import com.allalin.articlelibrary.kits.TWXHttpKit;
import com.allalin.articlelibrary.kits.core.TWXLogger;
import com.allalin.allalin.ZipArchive;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the content of a single content item, extracts it when needed
 * and reports the progress through {@link TWXDownloadSubscribe}.
 */
public final class TWXDownloadArticleJob {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every job shares it, keyed by update tag. In this code entries are only removed:
     * when a job reaches 100, and all at once when close() replaces the map.
     */
    private static Map<String, Integer> retryArticles = new HashMap();
    public static final String ERROR_CONTENT_ITEM_FAILED = "CONTENT_ITEM_FAILED";
    public static final String ERROR_FAILED_NO_DOWNLOAD_URI = "FAILED_NO_DOWNLOAD_URI";
    private final TWXCollection collection;
    private final Context context;
    /**
     * Set by the URL lookup. Once it is set, run() skips the lookup and downloads from this
     * address.
     */
    private String contentUri;
    /**
     * Kept so pause() and close() can cancel the blocking request; both null it after cancelling.
     */
    private Call downloadCall;
    private long initialContentLengthDownload;
    private final TWXContentItem item;
    private final boolean isDownloadOffline;
    private boolean isFinished;
    private boolean isPaused;
    private Date lastPauseTime;
    private final TWXProject project;
    private final int progressDownloadChunk;
    private final int progressProcessChunk;
    private int progressDownloadContentItemChunk;
    private final TWXArticleUpdate update;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TWXDownloadArticleJob(Context context, String tag, TWXProject project, TWXCollection collection, TWXContentItem item, boolean isDownloadOffline) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(collection, "collection");
        this.context = context;
        this.project = project;
        this.collection = collection;
        this.item = item;
        this.isDownloadOffline = isDownloadOffline;
        this.progressDownloadChunk = 5;
        this.progressProcessChunk = 50;
        // A value of -1 means the total length is not known yet. It is taken only from the first
        // successful response, with the bytes already on disk that a ranged response leaves out.
        this.initialContentLengthDownload = -1;
        // For the three extracted types the band is 95 - 50 = 45, so the download spans 5..50 and
        // extraction spans 50..100. Otherwise the band is 95 and the download spans 5..100.
        this.progressDownloadContentItemChunk = needsProcessing() ? 95 - this.progressProcessChunk : 100 - 5;
        Intrinsics.checkNotNull(tag);
        Intrinsics.checkNotNull(item);
        this.update = new TWXArticleUpdate(tag, item, 0);
        // Pushes a first update with progress 0 as soon as the job exists.
        update(0);
    }

    /**
     * Reports the extraction progress of the content item.
     */
    public static final void reportProgress(TWXDownloadArticleJob job, long progress) {
        // Callback target for the archive extraction in process(). progress is the archive's own
        // percentage, mapped into the extraction band.
        computeProcessProgress(job, progress);
    }

    /**
     * Download a file.
     */
    private final void download(Context context, String url, boolean deleteExisting, boolean retryOnFailure) {
        // A paused job starts no new request, and this also stops the retry from the processing
        // catch below.
        if (this.isPaused) {
            return;
        }
        if (url == null) {
            // Thrown before the try, so it reaches the caller rather than the failure report
            // below.
            throw new RuntimeException(ERROR_FAILED_NO_DOWNLOAD_URI);
        }
        TWXContentItem item = this.item;
        Intrinsics.checkNotNull(item);
        TWXFileKit.INSTANCE.createDirectory(item.localFolder(context));

        // Bytes always go to the item's temp path first. process() moves or extracts them to their
        // final place only after the whole body has arrived.
        File file = new File(this.item.localTempPath(context));
        // deleteExisting is true when run() starts with a known URL and on the retry, so those
        // always request the full content. The first download after the lookup passes false and
        // can resume a leftover temp file.
        if (deleteExisting && file.exists()) {
            file.delete();
        }

        OkHttpClient okHttpClient = TWXHttpKit.INSTANCE.getOkHttpClient(context, true, true).build();
        Request.Builder requestBuilder = TWXRetrofitBase.Companion.getRequest(url, null);
        if (file.exists()) {
            // Resume the download after the bytes already on disk
            requestBuilder.header("Range", "bytes=" + file.length() + "-");
        }
        Request request = requestBuilder.build();
        Call call = okHttpClient.newCall(request);
        this.downloadCall = call;

        Response response = null;
        try {
            response = call.execute();
            ResponseBody body = response.body();
            if (response.isSuccessful()) {
                Intrinsics.checkNotNull(body);
                // A server that ignores the Range header sends the whole content again
                if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                    file.delete();
                }
                if (this.initialContentLengthDownload < 0) {
                    // Example: 400 bytes on disk and a 206 response announcing 600 bytes give a
                    // total of 1000. After a 200 the file was just deleted, so the total is the
                    // announced length alone.
                    this.initialContentLengthDownload = file.length() + body.contentLength();
                }
                Closeable source = body.source();
                long existingLength = file.length();
                long read = 0;
                int count;
                InputStream inputStream = new BufferedInputStream(body.source().inputStream());
                try {
                    // Appends when the file survived, i.e. after a 206 response, and otherwise
                    // starts a new file.
                    FileOutputStream fileOutputStream = new FileOutputStream(file, file.exists());
                    try {
                        byte[] buffer = new byte[1024];
                        count = 0;
                        double lastProgress = 0.0d;
                        // Checking the flag on each chunk lets pause() stop the copy. count is
                        // then not -1, so the completion step below is skipped and the partial
                        // file stays.
                        while (!this.isPaused) {
                            count = inputStream.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, count);
                            read += count;
                            // The share of the total reached so far, counting the bytes that were
                            // already on disk.
                            double percent = (((double) (read + existingLength)) / this.initialContentLengthDownload) * 100 % 100;

                            // Example with a total of 1000 bytes and an article (band 45): after
                            // 100 bytes percent is 10, giving update(5 + 4) = 9. The first chunk
                            // always reports. After that a report needs percent above
                            // lastProgress, which grows by 5 per report instead of following
                            // percent.
                            if (lastProgress == 0.0d || percent > lastProgress) {
                                update(this.progressDownloadChunk + ((int) ((percent / 100) * this.progressDownloadContentItemChunk)));
                                lastProgress += 5.0d;
                            }
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(inputStream, null);
                source.close();
                body.close();

                // Only a body read to its end counts as complete. Progress then jumps to the end
                // of the download band and the file is processed.
                if (!this.isPaused && count == -1) {
                    update(this.progressDownloadChunk + this.progressDownloadContentItemChunk);

                    try {
                        process(context, url);
                    } catch (Exception e) {
                        String message;
                        Throwable cause = e.getCause();
                        // A full disk is not retried
                        if ((cause == null || (message = cause.getMessage()) == null || !StringsKt.contains(message, "no space left", false)) && ((message = e.getMessage()) == null || !StringsKt.contains(message, "no space left", false))) {
                            if (retryOnFailure) {
                                download(context, url, true, false);
                            } else {
                                throw e;
                            }
                        } else {
                            throw e;
                        }
                    }
                }
            } else {
                int code = response.code();
                // Every unsuccessful code throws, and the catch below reports the failed article
                // to subscribers once.
                if (code != HttpURLConnection.HTTP_NOT_FOUND && code != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    String message = response.message();
                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        throw new RuntimeException(String.valueOf(requestBody));
                    }
                    TWXLogger.INSTANCE.error(this.item.getId() + " FAILED TO DOWNLOAD WITH CODE: " + code + " - " + message);
                    throw new RuntimeException(ERROR_CONTENT_ITEM_FAILED);
                }
                TWXLogger.INSTANCE.error(this.item.getId() + " FAILED TO DOWNLOAD WITH CODE: " + response.code() + " - " + response.message());
                throw new RuntimeException(ERROR_CONTENT_ITEM_FAILED);
            }
        } catch (Exception e) {
            // A call cancelled by pause() or close() is no failure: the partial file stays on disk.
            if (this.isPaused) {
                return;
            }
            TWXLogger.INSTANCE.error("Error in download. Url: " + url + " with exception: " + e);
            // pushDownloadArticleFailed always throws, so the exception leaves download() and
            // run() turns it into an error update.
            pushDownloadArticleFailed(this.update);
        } finally {
            // Closes the response whether the body was copied, an exception was thrown or the
            // method returned early.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Asks the server where the item's content lives and chooses how to finish. An item already on
     * disk completes without any request. An item without content, or a server error, ends in an
     * error update.
     */
    private final void getUriForDownload(Context context) {
        // Without network the item is marked as failed at progress 0, and nothing is thrown.
        if (!TWXHttpKit.INSTANCE.isReachable(context)) {
            this.update.setStage(TWXArticleUpdate.STAGE_ARTICLE_ERROR);
            update(0);
            return;
        }
        TWXContentItem item = this.item;
        Intrinsics.checkNotNull(item);
        if (item.isDownloaded(context)) {
            // Packaged items complete with their local URL; other items keep the content URL they
            // already hold.
            if (this.item.isPackaged()) {
                processDownloadComplete(context, this.item.localURL(context));
            } else {
                processDownloadComplete(context, this.item.getContentUrlString());
            }
            return;
        } else if (!this.item.getHasContent()) {
            TWXLogger.INSTANCE.error("Item " + this.item.getId() + " with name " + this.item.getName() + " and content type " + this.item.getContentType() + " doesnt have content");
            throw new RuntimeException(ERROR_CONTENT_ITEM_FAILED);
        }
        Map<String, String> baseValues = TWXRetrofitBase.Companion.getBaseValues(context);
        try {
            retrofit2.Response<ResponseBody> response = ApplicationCalls.INSTANCE.uriForDownload(context, this.item.getProjectId(), this.item.getId(), baseValues);
            Response rawResponse = response.raw();
            ResponseBody body = response.body();

            int code = rawResponse.code();
            // Codes 404 and 500 skip body parsing. Every other code, successful or not, must carry
            // a JSON body or the parse throws.
            if (code != HttpURLConnection.HTTP_NOT_FOUND && code != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Intrinsics.checkNotNull(body);
                String bodyString = body.string();
                JSONObject jsonObject = new JSONObject(bodyString);
                // The lookup band (5) is reported once the body has parsed, before the success
                // check.
                update(this.progressDownloadChunk);
                if (rawResponse.isSuccessful()) {

                    this.contentUri = jsonObject.getString("url");

                    // Only packaged items, and movies when downloading for offline use, are
                    // fetched to disk. Everything else completes with the returned URL as its
                    // content URL.
                    if (this.item.isPackaged() || (this.isDownloadOffline && Intrinsics.areEqual(this.item.getContentType(), "movie"))) {
                        download(context, this.contentUri, false, true);
                    } else {
                        processDownloadComplete(context, this.contentUri);
                    }

                    body.close();
                    return;
                }
                if (jsonObject.has("error")) {
                    String error = jsonObject.getString("error");
                    throw new RuntimeException(error);
                }
                throw new RuntimeException(String.valueOf(body));
            }
            // Throws after notifying subscribers, so the catch below also sets the error stage and
            // pushes an update.
            pushDownloadArticleFailed(this.update);
            TWXLogger.INSTANCE.error(this.item.getId() + " FAILED TO DOWNLOAD WITH CODE: " + rawResponse.code() + " - " + rawResponse.message());
        } catch (Exception e) {
            // Interrupted I/O ends the lookup without any error update.
            if (e instanceof InterruptedIOException) {
                return;
            }
            String message = e.getMessage();
            // An exception whose message mentions a failed rename restarts the whole lookup. Every
            // other exception sets the error stage and pushes the update.
            if (message == null || !StringsKt.contains(message, "failed to rename", false)) {
                this.update.setStage(TWXArticleUpdate.STAGE_ARTICLE_ERROR);
                pushDownloadArticleUpdate(this.update);
                return;
            }
            getUriForDownload(context);
        }
    }

    /**
     * These three content types arrive as zip archives that process() extracts. They are also the
     * only ones that get the separate extraction band.
     */
    private final boolean needsProcessing() {
        TWXContentItem item = this.item;
        Intrinsics.checkNotNull(item);
        return Intrinsics.areEqual(item.getContentType(), "article") || Intrinsics.areEqual(this.item.getContentType(), "indesign-article") || Intrinsics.areEqual(this.item.getContentType(), "embedded-webviewer");
    }

    /**
     * Marks the job finished with an error update, then rethrows so the caller of run() sees the
     * exception.
     */
    private final void onError(Exception exc) throws Exception {
        this.update.setThrowable(exc);
        this.update.setStage(TWXArticleUpdate.STAGE_ARTICLE_ERROR);
        update(0);
        this.isFinished = true;
        if (exc != null) {
            throw exc;
        }
    }

    /**
     * Puts the finished temp file in its final place according to content type, then completes the
     * item.
     */
    private final void process(Context context, String url) {
        TWXContentItem item = this.item;
        Intrinsics.checkNotNull(item);
        String localTempPath = item.localTempPath(context);
        String localPath = this.item.localPath(context);
        String zipPath = this.item.zipPath(context);
        // pdf, image and movie skip both inner branches and reach the plain move to zipPath below.
        if (!Intrinsics.areEqual(this.item.getContentType(), "pdf") && !Intrinsics.areEqual(this.item.getContentType(), "image")) {
            if (!Intrinsics.areEqual(this.item.getContentType(), "movie")) {
                if (needsProcessing()) {
                    try {
                        ZipArchive zipArchive = new ZipArchive(localTempPath);
                        // Extraction goes to a side folder, so the previous content at localPath
                        // stays until the archive is fully extracted. The listener maps the
                        // archive's percentage into the extraction band.
                        zipArchive.extractAll(localPath + "_preload", true, "", progress -> reportProgress(this, progress));
                        TWXFileKit fileKit = TWXFileKit.INSTANCE;
                        fileKit.deleteRecursive(localPath);
                        fileKit.moveItemFromPath(localPath + "_preload", localPath);
                        fileKit.deleteRecursive(new File(localTempPath));
                        processDownloadComplete(context, url);
                        return;
                    } catch (Exception e) {
                        // The temp file is removed before rethrowing, so the retry in download()
                        // fetches the archive again.
                        TWXFileKit.INSTANCE.deleteRecursive(new File(localTempPath));
                        throw e;
                    }
                }
                // Any other content type returns without completing the item or sending a final
                // update.
                return;
            }
        }
        TWXFileKit.INSTANCE.moveItemFromPath(localTempPath, zipPath);
        processDownloadComplete(context, url);
    }

    private static final void computeProcessProgress(TWXDownloadArticleJob job, long progress) {
        // Example: 40% extracted, with the 5 and 45 bands before it, gives 0.4 * 50 + 50 = 70.
        job.update((int) ((((double) progress / 100) * job.progressProcessChunk) + (job.progressDownloadChunk + job.progressDownloadContentItemChunk)));
    }

    private final void processDownloadComplete(Context context, String url) {
        this.update.setStage(TWXArticleUpdate.STAGE_ARTICLE_COMPLETED);
        TWXContentItem item = this.item;
        // When there is an item, its content URL and disk usage are saved to the database before
        // the final update.
        if (item != null) {
            item.setContentUrlString(url);
            this.item.updateDiskUsage(context);
            TWXDatabase database = TWXDatabaseHelper.INSTANCE.getDatabase(context);
            Intrinsics.checkNotNull(database);
            TWXContentItemDao dao = database.itemDao();
            Intrinsics.checkNotNull(dao);
            dao.insert(this.item);
        }
        this.isFinished = true;
        // Progress 100 also drops this tag from retryArticles.
        update(100);
    }

    private final void pushDownloadArticleFailed(TWXArticleUpdate articleUpdate) {
        TWXDownloadSubscribe.INSTANCE.pushDownloadArticleFailed(articleUpdate);
        // Always throws, ending the caller's step; run() then reports the error through onError.
        throw new RuntimeException(ERROR_CONTENT_ITEM_FAILED);
    }

    private final void pushDownloadArticleUpdate(TWXArticleUpdate articleUpdate) {
        TWXDownloadSubscribe.INSTANCE.pushDownloadArticleUpdate(articleUpdate);
    }

    private final void update(int progress) {
        this.update.setProgress(progress);
        // Reaching 100 removes this job's tag from the shared retry map.
        if (progress == 100 && retryArticles.get(this.update.getTag()) != null) {
            retryArticles.remove(this.update.getTag());
        }

        // The two checks together push every update exactly once, whatever its stage.
        if (this.update.getStage() == TWXArticleUpdate.STAGE_ARTICLE_ERROR) {
            pushDownloadArticleUpdate(this.update);
        }
        if (this.update.getStage() != TWXArticleUpdate.STAGE_ARTICLE_ERROR) {
            pushDownloadArticleUpdate(this.update);
        }
    }

    /**
     * Unlike pause(), this also replaces the shared retryArticles map, which affects every job,
     * and records no pause time.
     */
    public final void close() {
        this.isPaused = true;
        Call downloadCall = this.downloadCall;
        if (downloadCall != null) {
            Intrinsics.checkNotNull(downloadCall);
            downloadCall.cancel();
            this.downloadCall = null;
        }
        retryArticles = new HashMap();
    }

    public final TWXCollection getCollection() {
        return this.collection;
    }

    public final TWXContentItem getItem() {
        return this.item;
    }

    public final Date getLastPauseTime() {
        return this.lastPauseTime;
    }

    public final TWXProject getProject() {
        return this.project;
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final boolean isPaused() {
        return this.isPaused;
    }

    /**
     * Cancelling the call interrupts a blocked read; the flag, set first so that the interrupted
     * read is not taken for a failure, then stops the read loop and any retry.
     */
    public final void pause() {
        this.isPaused = true;
        Call downloadCall = this.downloadCall;
        if (downloadCall != null) {
            Intrinsics.checkNotNull(downloadCall);
            downloadCall.cancel();
            this.downloadCall = null;
        }
        this.lastPauseTime = new Date();
    }

    public final void run() throws Exception {
        try {
            this.update.setStage(TWXArticleUpdate.STAGE_ARTICLE_PROGRESS);
            // Clearing the flag lets a paused job resume with another call to run().
            this.isPaused = false;
            String contentUri = this.contentUri;
            // The first run looks up the URL. A later run, once the URL is stored, downloads again
            // from scratch with deleteExisting true.
            if (contentUri == null) {
                getUriForDownload(this.context);
            } else {
                download(this.context, contentUri, true, true);
            }
        } catch (Exception e) {
            // Socket errors are ignored
            if (!(e instanceof SocketException)) {
                // onError rethrows, so after the error update the exception leaves run().
                onError(e);
            }
        }
    }
}
