/* Stand-in for an image loader's target: the view a loaded bitmap is delivered into. */
package image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapTarget {
    private final ImageView view;

    public BitmapTarget(ImageView view) {
        this.view = view;
    }

    public static void deliver(BitmapTarget target, Bitmap bitmap) {
        target.view.setImageBitmap(bitmap);
    }
}
