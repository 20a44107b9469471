/* Stand-in for androidx's data binding ObservableReference under a shrunk name: told the lifecycle owner. */
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

public interface p_2 {
    void setLifecycleOwner(LifecycleOwner lifecycleOwner);
}
