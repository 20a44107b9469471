/*
 * Searches a project's items by the typed query: onCreate closes the screen if no project was
 * passed, builds the search field and collection view, and starts downloadSearchDatabase on a
 * background thread. When the download ends, fails or finds nothing new, a callback on the UI
 * thread leads to refreshSearchResults, which is also run by the keyboard's search action.
 * refreshSearchResults reads the search cell and collection styles from the database, storing the
 * cell style in the cellStyle field, and hands the trimmed query to the collection view. A tapped
 * result looks up its own collection before navigateToContent opens it.
 */
package com.allalin.articlelibrary.ui.activities.collection.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.download.jobs.TWXSearchDBDownloadJob;
import com.allalin.articlelibrary.data.download.models.IProjectResourcesDownloadListener;
import com.allalin.articlelibrary.data.room.RoomCallback;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXCollectionStyle;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.kits.TWXActivityKit;
import com.allalin.articlelibrary.kits.core.TWXLogger;
import com.allalin.articlelibrary.ui.TWXAlerter;
import com.allalin.articlelibrary.ui.TWXNavigator;
import com.allalin.articlelibrary.ui.activities.base.TWXBaseCollectionActivity;
import com.allalin.articlelibrary.ui.collection.TWXCollectionView;

/**
 * Searches the project (extra "project") for the words typed: the project's search database,
 * fetched anew when the screen opens, gives the matching items, which are listed in the project's
 * search styles. An empty query or no match shows the empty view; a tapped item opens.
 */
public class TWXSearchActivity extends TWXBaseCollectionActivity {

    private EditText searchField;
    private TWXCollectionView collectionView;
    /**
     * Written by refreshSearchResults' database query and read in its onResult, so it is only
     * valid after that query has run.
     */
    private TWXItemStyle cellStyle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchField = findViewById(R.id.searchField);
        configureWithProject(getIntent().getParcelableExtra(TWXNavigator.PROJECT), true,
                getString(R.string.action_search));
        // This check must come before the rest of onCreate: downloadSearchDatabase and every later
        // step read project.getId().
        if (project == null) {
            TWXActivityKit.INSTANCE.finishWithError(getString(R.string.error_could_not_open), this);
            return;
        }
        searchField.setHint(R.string.search_hint);
        // The text is set before the TextWatcher is added, so the starting query does not fire
        // afterTextChanged.
        searchField.setText((String) getSearchQuery());
        // The null reload listener means this view gets no reload handler, unlike the browse
        // screen's.
        collectionView = new TWXCollectionView("search", this, collectionLauncher,
                R.string.search_nothing_found, R.string.empty, R.string.reload_button, null);
        ((FrameLayout) findViewById(R.id.contentFrame)).addView(collectionView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        collectionView.showLoading();

        searchField.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for other actions leaves them to the field's default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            refreshSearchResults(this);
            return true;
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Posting defers the step until after the edit is applied; an empty field picks
                // step 0, any other text step 1.
                searchField.post(new SearchActivityRunnable(TWXSearchActivity.this, s.length() == 0 ? 0 : 1));
            }
        });
        // Posted once, so it runs after the views just added have been laid out.
        searchField.post(new SearchActivityRunnable(this, 2));
        downloadSearchDatabase();
    }

    /** Fetches the project's search database; its end runs the search. */
    private void downloadSearchDatabase() {
        // The id is read here on the UI thread and captured, so the background thread does not
        // touch the activity's fields.
        final String projectId = project.getId();
        final TWXSearchDBDownloadJob job = new TWXSearchDBDownloadJob(getApplicationContext(),
                new IProjectResourcesDownloadListener() {
                    @Override
                    public void onNothingChanged() {
                        // The listener may be called off the UI thread, so each reaction goes
                        // through runOnUiThread, which the views require.
                        runOnUiThread(new SearchActivityCallback(TWXSearchActivity.this, 0)::onRefresh);
                    }

                    @Override
                    public void onProgress(final int progress) {
                        // Only the completion report at 100 acts, taking the same step as
                        // onNothingChanged; lower progress values are ignored.
                        if (progress == 100) {
                            runOnUiThread(new SearchActivityCallback(TWXSearchActivity.this, 0)::onRefresh);
                        }
                    }

                    @Override
                    public void onError(final int code, final Throwable throwable) {
                        TWXLogger.INSTANCE.error("Search database: " + code);
                        // A failed download logs only the code and takes step 1, not the step used
                        // for success.
                        runOnUiThread(new SearchActivityCallback(TWXSearchActivity.this, 1)::onRefresh);
                    }
                });
        // A plain new thread runs the job, not tied to the activity's lifecycle.
        new Thread(() -> job.run(projectId)).start();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A found item opens within its own collection. */
    @Override
    public void onContentItemClicked(final TWXContentItem item) {
        // The item is stored before the asynchronous lookup, because navigateToContent reads it
        // once the collection arrives.
        clickedContentItem = item;
        TWXDatabaseHelper.INSTANCE.executeTask(this, new RoomCallback<TWXCollection>() {
            @Override
            public TWXCollection executeQuery(final TWXDatabase database) {
                return database.collectionsDao().getById(item.getCollectionId());
            }

            @Override
            public void onResult(final TWXCollection result) {
                // The found item's own collection replaces the field, so the content opens within
                // it and not within a search collection.
                collection = result;
                navigateToContent(TWXSearchActivity.this);
            }
        });
    }

    @Override
    public void onNewSize(final int count, final boolean animate, final String tag) {
        // The tag is ignored here: the collection view is this screen's only sized view.
        collectionView.showContent(count);
    }

    @Override
    public void reloadRecyclerView() {
        collectionView.reload();
    }

    /* ----------------------------------------- Steps ----------------------------------------- */

    /** The search database is there: search for what is typed. */
    public static void onSearchFinished(final TWXSearchActivity activity) {
        refreshSearchResults(activity);
    }

    /** The search database could not be fetched: search the copy kept from before, if any. */
    public static void onSearchCancelled(final TWXSearchActivity activity) {
        // The error alert shows only when no search is possible, yet the search still runs, so the
        // view ends up showing whatever the query returns.
        if (!TWXDatabaseHelper.INSTANCE.canSearch(activity, activity.project)) {
            TWXAlerter.INSTANCE.showError(activity.getString(R.string.error_no_network_connection), activity);
        }
        refreshSearchResults(activity);
    }

    /** No query: the empty view. */
    public static void clearSearchResults(final TWXSearchActivity activity) {
        activity.collectionView.showContent(0);
    }

    /** Reads the search styles once, then lists what the query finds. */
    public static void refreshSearchResults(final TWXSearchActivity activity) {
        // Trimming means a query of only spaces counts as empty, for example "  " clears the
        // results without touching the database.
        final String query = activity.searchField.getText().toString().trim();
        if (query.isEmpty()) {
            clearSearchResults(activity);
            return;
        }
        // The query is captured as a final value, so results match the text at the moment the
        // search started even if typing continues.
        TWXDatabaseHelper.INSTANCE.executeTask(activity, new RoomCallback<TWXCollectionStyle>() {
            @Override
            public TWXCollectionStyle executeQuery(final TWXDatabase database) {
                // Both styles are read on the database thread in one task; a missing cell style is
                // caught in onResult along with a missing collection style.
                activity.cellStyle = database.itemStyleDao().getById(activity.project.getId(),
                        activity.project.getSearchCellStyleId());
                return database.collectionStyleDao().getFromCollectionStyleId(activity.project.getId(),
                        activity.project.getSearchCollectionStyleId());
            }

            @Override
            public void onResult(final TWXCollectionStyle result) {
                // Either style missing ends the whole screen, not only the search.
                if (result == null || activity.cellStyle == null) {
                    TWXActivityKit.INSTANCE.finishWithError("No search style defined!", activity);
                    return;
                }
                // The collection style goes into the shared style field before the view is
                // configured with both styles.
                activity.style = result;
                activity.collectionView.setUpEmptyView(activity.project, result);
                activity.collectionView.configureWithSearch(activity, activity.project, query, result,
                        activity.cellStyle, activity, activity.twxWebviewListener);
            }
        });
    }

    /** Puts the cursor in the search field and shows the keyboard. */
    public static void focusSearchField(final TWXSearchActivity activity) {
        // Focus is requested first, because the keyboard is only shown for the view that holds the
        // focus.
        activity.searchField.requestFocus();
        activity.getSystemService(android.view.inputmethod.InputMethodManager.class)
                .showSoftInput(activity.searchField, 0);
    }

    public static Object getSearchTitle() {
        return "";
    }

    public static Object getSearchSubtitle() {
        return null;
    }

    /** The query a search screen opens with. */
    public static Object getSearchQuery() {
        // An empty string, so the field opens blank and the first search waits for typing or the
        // download step.
        return "";
    }

    public static Object getSearchHint() {
        return "";
    }
}
