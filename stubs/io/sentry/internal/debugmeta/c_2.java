/*
 * Stand-in for a shrunk class that merged androidx's EmojiEditTextHelper (the edit text it serves) and media3's
 * VideoRendererEventListener.EventDispatcher (the handler `b` events are posted on, and the first frame reported).
 */
package io.sentry.internal.debugmeta;

import android.view.Surface;
import android.widget.EditText;

public class c_2 {
    public final EditText a;
    public Object b;
    public Surface renderedSurface;
    public long renderTimeMs;

    public c_2(EditText editText) {
        this.a = editText;
    }

    public void renderedFirstFrame(Surface surface, long renderTimeMs) {
        this.renderedSurface = surface;
        this.renderTimeMs = renderTimeMs;
    }
}
