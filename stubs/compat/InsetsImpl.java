/* Stand-in for androidx's WindowInsetsControllerCompat.Impl30: the view and controller whose insets it drives. */
package compat;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsImpl {
    public final int tag;
    public View view;
    public WindowInsetsController controller;

    public InsetsImpl(int tag, View view) {
        this.tag = tag;
        this.view = view;
    }
}
