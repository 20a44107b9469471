package com.allalin.articlelibrary.data.download.models;

/**
 * Told how the download of a project's resources, such as its search database, went.
 */
public interface IProjectResourcesDownloadListener {
    /** The server answered that the stored copy is still current. */
    void onNothingChanged();

    /** Progress in percent; 100 when the file is written. */
    void onProgress(int progress);

    void onError(int code, Throwable throwable);
}
