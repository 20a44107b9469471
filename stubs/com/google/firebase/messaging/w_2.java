/* Stand-in for ViewPager2's PageAwareAccessibilityProvider (shrunk name): `d` is its pager. */
package com.google.firebase.messaging;

import android.view.View;

public class w_2 {
    public final View d;

    public w_2(View pager) {
        this.d = pager;
    }
}
