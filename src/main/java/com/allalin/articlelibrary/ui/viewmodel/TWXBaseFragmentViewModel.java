package com.allalin.articlelibrary.ui.viewmodel;

import Y4.i;

import android.app.Activity;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.allalin.articlelibrary.data.room.models.TWXProject;

import java.util.Arrays;

/**
 * Holds the activity, the project and the fragment switcher for fragment view models. The activity
 * and switcher must be non-null.
 */
public class TWXBaseFragmentViewModel<T extends Fragment> extends TWXBaseViewModel {
    private Activity activity;
    private ObservableField project;
    private TWXFragmentSwitcher switcher;

    /**
     * Resolved through the held activity, so its resources and configuration apply.
     */
    public final String getString(int resId) {
        String string = this.activity.getString(resId);
        i.e(string, "getString(...)");
        return string;
    }

    public TWXBaseFragmentViewModel(TWXProject project, Activity activity, TWXFragmentSwitcher fragmentSwitcher) {
        i.f(activity, "activity");
        i.f(fragmentSwitcher, "switcher");
        // A new ObservableField is created per instance and given the project. setProject replaces
        // this whole object, not what it holds.
        this.project = new ObservableField();
        this.project.set(project);
        this.activity = activity;
        this.switcher = fragmentSwitcher;
    }

    public final String getString(int resId, Object... args) {
        i.f(args, "args");
        // The varargs array is copied before formatting.
        String string = this.activity.getString(resId, Arrays.copyOf(args, args.length));
        i.e(string, "getString(...)");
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
        i.f(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setProject(ObservableField project) {
        i.f(project, "<set-?>");
        this.project = project;
    }

    public final void setSwitcher(TWXFragmentSwitcher switcher) {
        i.f(switcher, "<set-?>");
        this.switcher = switcher;
    }
}
