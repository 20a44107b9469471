package com.allalin.articlelibrary.ui.viewmodel;

import android.app.Activity;

import androidx.databinding.m_2;
import androidx.fragment.app.C_2;

import com.allalin.articlelibrary.data.room.models.TWXProject;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the activity, the project and the fragment switcher for fragment view models. The activity
 * and switcher must be non-null.
 */
public class TWXBaseFragmentViewModel<T extends C_2> extends TWXBaseViewModel {
    private Activity activity;
    private m_2 project;
    private TWXFragmentSwitcher switcher;

    /**
     * Resolved through the held activity, so its resources and configuration apply.
     */
    public final String getString(int resId) {
        String string = this.activity.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public TWXBaseFragmentViewModel(TWXProject project, Activity activity, TWXFragmentSwitcher fragmentSwitcher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragmentSwitcher, "switcher");
        // A new m_2 is created per instance and given the project. setProject replaces this whole
        // object, not what it holds.
        this.project = new m_2();
        this.project.a(project);
        this.activity = activity;
        this.switcher = fragmentSwitcher;
    }

    public final String getString(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // The varargs array is copied before formatting.
        String string = this.activity.getString(resId, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final m_2 getProject() {
        return this.project;
    }

    public final TWXFragmentSwitcher getSwitcher() {
        return this.switcher;
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setProject(m_2 project) {
        Intrinsics.checkNotNullParameter(project, "<set-?>");
        this.project = project;
    }

    public final void setSwitcher(TWXFragmentSwitcher switcher) {
        Intrinsics.checkNotNullParameter(switcher, "<set-?>");
        this.switcher = switcher;
    }
}
