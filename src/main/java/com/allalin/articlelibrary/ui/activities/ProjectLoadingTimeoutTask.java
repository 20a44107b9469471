package com.allalin.articlelibrary.ui.activities;

import com.allalin.articlelibrary.R;

import java.util.TimerTask;

/** The loading timeout of TWXProjectActivity: when it fires the project is still loading. */
public final class ProjectLoadingTimeoutTask extends TimerTask {
    private final TWXProjectActivity activity;

    ProjectLoadingTimeoutTask(final TWXProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ProjectActivityRunnable(activity, 5));
    }

    /** Loading that has not ended yet has taken too long: the retry view takes over. */
    public static void handleTimerTick(final TWXProjectActivity activity) {
        if (activity.isLoading()) {
            activity.setErrorMessage(R.string.project_timeout);
            TWXProjectActivity.showRetryErrorView(activity);
        }
    }
}
