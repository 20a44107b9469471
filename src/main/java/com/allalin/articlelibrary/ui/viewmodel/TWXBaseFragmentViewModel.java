/*
 * Base view model for fragments that holds the hosting activity, the current project wrapped in an
 * ObservableField, and a fragment switcher. The getString helpers resolve resources through
 * whichever activity is held at the time. All three fields can be replaced through their setters.
 */
package com.allalin.articlelibrary.ui.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.allalin.articlelibrary.data.room.models.TWXProject;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public class TWXBaseFragmentViewModel<T extends Fragment> extends TWXBaseViewModel {
    /**
     * Used by both getString overloads, so replacing it through setActivity changes where strings
     * are resolved from.
     */
    private Activity activity;
    private ObservableField project;
    private TWXFragmentSwitcher switcher;

    public final String getString(int resId) {
        String string = this.activity.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * The project itself isn't checked, so the field may start out holding null.
     */
    public TWXBaseFragmentViewModel(TWXProject project, Activity activity, TWXFragmentSwitcher fragmentSwitcher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragmentSwitcher, "switcher");
        // A new ObservableField is created per instance and given the project. setProject replaces
        // this whole object, not what it holds.
        this.project = new ObservableField();
        this.project.set(project);
        this.activity = activity;
        this.switcher = fragmentSwitcher;
    }

    public final String getString(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // The varargs are handed on as a copy of the array.
        String string = this.activity.getString(resId, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ObservableField getProject() {
        return this.project;
    }

    public final TWXFragmentSwitcher getSwitcher() {
        return this.switcher;
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    /**
     * Swaps the whole ObservableField; callbacks registered on the old object stay on it and don't
     * see the new one.
     */
    public final void setProject(ObservableField project) {
        Intrinsics.checkNotNullParameter(project, "<set-?>");
        this.project = project;
    }

    public final void setSwitcher(TWXFragmentSwitcher switcher) {
        Intrinsics.checkNotNullParameter(switcher, "<set-?>");
        this.switcher = switcher;
    }
}
