/* Stand-in for Picasso under its shrunk name: hands on to the app's com.squareup.picasso.Picasso singleton. */
package x4;

import android.net.Uri;

import com.squareup.picasso.Picasso;

public final class C_2 {
    final Picasso picasso;

    private C_2(Picasso picasso) {
        this.picasso = picasso;
    }

    /** get */
    public static C_2 d() {
        return new C_2(Picasso.get());
    }

    /** load(String) */
    public I_2 e(String url) {
        return new I_2(this, Uri.parse(url));
    }
}
