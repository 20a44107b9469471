/* Stand-in for androidx's AccessibilityViewCommand: an action performed on a view. */
package commands;

import android.view.View;

public interface ViewCommand {
    boolean onTouchView(View view);
}
