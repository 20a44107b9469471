/* Stand-in for androidx's ViewPager2: the current page, and whether user input may move it. */
package pager;

import android.content.Context;
import android.widget.FrameLayout;

public class PagerView extends FrameLayout {
    public boolean inputEnabled = true;
    private int currentItem;

    public PagerView(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setItem(int item, boolean smooth) {
        currentItem = item;
    }
}
