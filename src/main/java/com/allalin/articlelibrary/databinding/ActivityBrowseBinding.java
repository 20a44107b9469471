/*
 * Finds the four views of activity_browse once, at construction, and keeps them in final fields.
 * The layout's root is the DrawerLayout, which getRoot returns.
 */
package com.allalin.articlelibrary.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allalin.articlelibrary.R;

/** The views of activity_browse.xml, as its binding names them. */
public final class ActivityBrowseBinding {
    public final DrawerLayout menuDrawerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FrameLayout contentFrame;
    public final RelativeLayout hamburgerContainer;

    private ActivityBrowseBinding(final DrawerLayout root) {
        menuDrawerLayout = root;
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        contentFrame = root.findViewById(R.id.contentFrame);
        hamburgerContainer = root.findViewById(R.id.hamburgerContainer);
    }

    public static ActivityBrowseBinding inflate(final LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must set getRoot()
        // as its content view. The cast needs the layout's root element to be a DrawerLayout.
        return new ActivityBrowseBinding((DrawerLayout) inflater.inflate(R.layout.activity_browse, null, false));
    }

    public DrawerLayout getRoot() {
        return menuDrawerLayout;
    }
}
