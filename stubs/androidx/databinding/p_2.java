/* Stand-in for androidx's data binding ObservableReference under a shrunk name: told the lifecycle owner. */
package androidx.databinding;

import androidx.lifecycle.C_2;

public interface p_2 {
    void p(C_2 owner);
}
