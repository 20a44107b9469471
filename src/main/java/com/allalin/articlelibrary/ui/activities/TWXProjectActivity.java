package com.allalin.articlelibrary.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.callbacks.TWXCallback;
import com.allalin.articlelibrary.data.callbacks.TWXCallbackWithResult;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback;
import com.allalin.articlelibrary.data.retrofit.calls.ApplicationCalls;
import com.allalin.articlelibrary.data.room.RoomCallback;
import com.allalin.articlelibrary.data.room.RoomExceptionListener;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXCustomFont;
import com.allalin.articlelibrary.data.room.models.TWXDuration;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.relation.TWXProjectWithRelations;
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings;
import com.allalin.articlelibrary.kits.TWXCacheKit;
import com.allalin.articlelibrary.kits.TWXFileKit;
import com.allalin.articlelibrary.kits.TWXHttpKit;
import com.allalin.articlelibrary.kits.core.TWXLogger;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseActivity;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * The app's start: loads the project that the app's identifier names from the distribution
 * platform, stores it in the database and opens its root collection. Without a network, on an
 * error, or when loading takes too long, it shows the retry view: retry loads again, and a
 * project stored by an earlier start can be read offline.
 */
public class TWXProjectActivity extends TWXBaseActivity implements RoomExceptionListener {

    /** After this long the loading counts as failed. */
    static final long LOADING_TIMEOUT_MS = 60000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View loadingView;
    private View errorView;
    private TextView errorText;
    private View downloadButton;
    private Timer timer;
    private boolean loading;
    private int errorMessage = R.string.project_error;
    private TWXProject project;
    private TWXCollection rootCollection;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        loadingView = findViewById(R.id.projectLoadingView);
        errorView = findViewById(R.id.projectErrorView);
        errorText = findViewById(R.id.projectErrorText);
        downloadButton = findViewById(R.id.projectDownloadButton);
        findViewById(R.id.projectRetryButton).setOnClickListener(new ProjectClickListener(this, 0));
        findViewById(R.id.projectSettingsButton).setOnClickListener(new ProjectClickListener(this, 1));
        findViewById(R.id.projectCloseButton).setOnClickListener(new ProjectClickListener(this, 2));
        downloadButton.setOnClickListener(new ProjectClickListener(this, 3));
        handler.post(new ProjectActivityRunnable(this, 0));
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onDatabaseError(final Exception e) {
        TWXLogger.INSTANCE.error(e);
        if (loading) {
            showRetryErrorView(this);
        }
    }

    /** The platform's copy of the project arrived. */
    private void onProjectLoaded(final TWXProject loaded) {
        if (!loading) {
            return;
        }
        if (loaded == null) {
            showRetryErrorView(this);
            return;
        }
        project = loaded;
        TWXDatabaseHelper.INSTANCE.executeTask(this, new RoomCallback<TWXCollection>() {
            @Override
            public TWXCollection executeQuery(final TWXDatabase database) {
                return database.collectionsDao().getRoot(loaded.getId());
            }

            @Override
            public void onResult(final TWXCollection result) {
                rootCollection = result;
                handler.post(new ProjectActivityRunnable(TWXProjectActivity.this, result == null ? 1 : 3));
            }
        });
    }

    /** Called once the project's content has been downloaded for offline reading. */
    public void onDownloadOfflineComplete() {
        new Thread(new ProjectCallbackRunnable(this,
                new OfflineDownloadCompleteCallback(this), 1)).start();
    }

    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timer.schedule(new ProjectLoadingTimeoutTask(this), LOADING_TIMEOUT_MS);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    final boolean isLoading() {
        return loading;
    }

    final void setErrorMessage(final int errorMessage) {
        this.errorMessage = errorMessage;
    }

    /* ----------------------------------------- Stages ----------------------------------------- */

    /** Shows the loading view and starts the timeout, then loads. */
    public static void startShimmerStage(final TWXProjectActivity activity) {
        activity.loading = true;
        activity.errorMessage = R.string.project_error;
        activity.errorView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.startTimer();
        activity.handler.post(new ProjectActivityRunnable(activity, 2));
    }

    /** Asks the platform for the project, unless there is no network. */
    public static void startLoadingStage(final TWXProjectActivity activity) {
        if (!TWXHttpKit.INSTANCE.isReachable(activity)) {
            activity.errorMessage = R.string.error_no_network_connection;
            showRetryErrorView(activity);
            return;
        }
        loadProject(activity, activity::onProjectLoaded);
    }

    /** Opens the project's root collection in place of this screen; its analytics sessions start. */
    public static void onFinalizingStage(final TWXProjectActivity activity) {
        activity.loading = false;
        activity.stopTimer();
        startAnalyticsSessions(activity, activity.project);
        TWXNavigator.navigateToCollection(activity.rootCollection, activity.project, activity, null);
        activity.finish();
    }

    /** Stops loading and shows the retry view; reading offline is offered when a project is stored. */
    public static void showRetryErrorView(final TWXProjectActivity activity) {
        activity.loading = false;
        activity.stopTimer();
        activity.loadingView.setVisibility(View.GONE);
        activity.errorText.setText(activity.errorMessage);
        activity.errorView.setVisibility(View.VISIBLE);
        activity.downloadButton.setVisibility(View.GONE);
        TWXDatabaseHelper.INSTANCE.executeTask(activity, new RoomCallback<TWXCollection>() {
            @Override
            public TWXCollection executeQuery(final TWXDatabase database) {
                activity.project = database.projectsDao().getProjectById(TWXReaderSettings.INSTANCE.appIdentifier(activity));
                return activity.project == null ? null : database.collectionsDao().getRoot(activity.project.getId());
            }

            @Override
            public void onResult(final TWXCollection result) {
                activity.rootCollection = result;
                activity.downloadButton.setVisibility(result == null ? View.GONE : View.VISIBLE);
            }
        });
    }

    public static void onRetryButtonClick(final TWXProjectActivity activity, final View view) {
        startShimmerStage(activity);
    }

    /** Opens the device's network settings. */
    public static void onSettingsButtonClick(final TWXProjectActivity activity, final View view) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public static void onCloseButtonClick(final TWXProjectActivity activity, final View view) {
        activity.finish();
    }

    /** Opens the project that an earlier start stored, through the offline-download completion. */
    public static void onDownloadButtonClick(final TWXProjectActivity activity, final View view) {
        if (activity.project != null && activity.rootCollection != null) {
            activity.onDownloadOfflineComplete();
        }
    }

    /** Runs the callback on the main thread unless the screen is closing. */
    public static void runCallbackOnUiThread(final TWXProjectActivity activity, final TWXCallback callback) {
        if (!activity.isFinishing()) {
            callback.callback();
        }
    }

    /**
     * Moves what a download left in the cache folder of the project into the project's folder,
     * then runs the callback on the main thread.
     */
    public static void moveFilesAndRunCallback(final TWXProjectActivity activity, final TWXCallback callback) {
        final String projectId = activity.project == null ? null : activity.project.getId();
        if (projectId != null) {
            final File downloaded = new File(TWXFileKit.INSTANCE.cachePath(activity), projectId);
            if (downloaded.exists()) {
                TWXFileKit.INSTANCE.moveItemFromPath(downloaded.getPath(),
                        new File(activity.getFilesDir(), projectId).getPath());
            }
        }
        activity.runOnUiThread(new ProjectCallbackRunnable(activity, callback, 0));
    }

    /* ------------------------------------- Loading a project ------------------------------------- */

    /**
     * Loads the project that the app's identifier names from the platform and stores it; the
     * callback gets the stored project on the main thread, or null when it could not be loaded.
     */
    public static void loadProject(final Context context, final TWXCallbackWithResult<TWXProject> callback) {
        final String projectId = TWXReaderSettings.INSTANCE.appIdentifier(context);
        TWXDatabaseHelper.INSTANCE.executeTask(context, new RoomCallback<TWXProject>() {
            @Override
            public TWXProject executeQuery(final TWXDatabase database) {
                return database.projectsDao().getProjectById(projectId);
            }

            @Override
            public void onResult(final TWXProject stored) {
                // A signed-in reader's token goes along and stays with the project.
                final String token = stored == null ? null : stored.getEntitlementToken();
                ApplicationCalls.INSTANCE.application(context, projectId, token,
                        new TWXRetroCallback<TWXProjectWithRelations>() {
                            @Override
                            public void onResponse(final int code, final TWXProjectWithRelations body) {
                                if (body == null || body.getProject() == null) {
                                    callback.callback(null);
                                    return;
                                }
                                body.getProject().setEntitlementToken(token);
                                TWXDatabaseHelper.INSTANCE.executeTask(context, new RoomCallback<TWXProject>() {
                                    @Override
                                    public TWXProject executeQuery(final TWXDatabase database) {
                                        final TWXProject project = storeProject(database, body);
                                        TWXCacheKit.INSTANCE.cleanupProjectDirectory(context, database, project.getId());
                                        return project;
                                    }

                                    @Override
                                    public void onResult(final TWXProject result) {
                                        callback.callback(result);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final Throwable t) {
                                TWXLogger.INSTANCE.error(t);
                                callback.callback(null);
                            }
                        });
            }
        });
    }

    /**
     * Stores the project with its styles, collections and items. Collections keep whether they
     * are offline; the items the platform no longer lists are dropped.
     */
    public static TWXProject storeProject(final TWXDatabase database, final TWXProjectWithRelations loaded) {
        final TWXProject project = loaded.getProject();
        project.setLastVisit(new Date());
        database.projectsDao().insert(project);
        database.collectionStyleDao().insert(orEmpty(loaded.getCollectionStyles()).toArray(new TWXCollectionStyle[0]));
        database.itemStyleDao().insert(orEmpty(loaded.getItemStyles()).toArray(new TWXItemStyle[0]));
        database.fontsDao().insert(orEmpty(loaded.getFonts()).toArray(new TWXCustomFont[0]));
        database.durationDao().insert(orEmpty(loaded.getDurations()).toArray(new TWXDuration[0]));
        for (TWXCollection collection : orEmpty(loaded.getCollections())) {
            final TWXCollection stored = database.collectionsDao().getById(collection.getId());
            collection.setOffline(stored != null && stored.isOffline());
            database.collectionsDao().insert(collection);
        }
        // The items the platform no longer lists go, in the same transaction as the new ones come.
        database.runInTransaction(() -> {
            database.itemDao().deleteByProjectId(project.getId());
            database.itemDao().insert(orEmpty(loaded.getContentItems()).toArray(new TWXContentItem[0]));
        });
        return project;
    }

    private static <T> List<T> orEmpty(final List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }
}
