/* Stand-in for the splash screen's icon lookup (androidx core-splashscreen): loads the drawable the theme names. */
package support;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ThemeApplier {
    private ThemeApplier() {
    }

    public static Drawable apply(Activity activity, int resId) {
        return ContextCompat.getDrawable(activity, resId);
    }
}
