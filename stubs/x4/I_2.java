/* Stand-in for Picasso's RequestCreator under its shrunk name: collects the options, then hands the request on to Picasso. */
package x4;

import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class I_2 {
    private final C_2 loader;
    private final Uri uri;
    /** deferred: the image is resized to the target's size once it is laid out (fit) */
    public boolean c;
    private boolean topCrop;

    public I_2(C_2 loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    /** centerCrop(Gravity.TOP) */
    public I_2 a() {
        topCrop = true;
        return this;
    }

    /** into(ImageView, Callback) */
    public void f(ImageView target, Callback callback) {
        RequestCreator request = loader.picasso.load(uri);
        if (c) {
            request.fit();
        }
        if (topCrop) {
            request.centerCrop(Gravity.TOP);
        }
        request.into(target, callback);
    }
}
