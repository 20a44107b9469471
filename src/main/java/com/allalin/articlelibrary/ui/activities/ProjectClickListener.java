/*
 * Click listener that forwards each click, with the clicked view, to one of four static
 * TWXProjectActivity handlers picked by the action code set at construction: 0 retry, 1 settings,
 * 2 close.
 */
package com.allalin.articlelibrary.ui.activities;

import android.view.View;

public final class ProjectClickListener implements View.OnClickListener {
    public final int action;
    public final TWXProjectActivity activity;

    public ProjectClickListener(TWXProjectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TWXProjectActivity.onRetryButtonClick(this.activity, view);
                return;
            case 1:
                TWXProjectActivity.onSettingsButtonClick(this.activity, view);
                return;
            case 2:
                TWXProjectActivity.onCloseButtonClick(this.activity, view);
                return;
            // Any other code, including negatives, is handled as the download button.
            default:
                TWXProjectActivity.onDownloadButtonClick(this.activity, view);
                return;
        }
    }
}
