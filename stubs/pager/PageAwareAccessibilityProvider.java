/* Stand-in for ViewPager2's PageAwareAccessibilityProvider: the pager its accessibility actions move. */
package pager;

import android.view.View;

public class PageAwareAccessibilityProvider {
    public final View viewPager;

    public PageAwareAccessibilityProvider(View pager) {
        this.viewPager = pager;
    }
}
