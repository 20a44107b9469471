/*
 * Stand-in for a shrunk class that merged androidx's EmojiEditTextHelper (the edit text it serves) and media3's
 * VideoRendererEventListener.EventDispatcher (the handler events are posted on, and the first frame reported).
 */
package io.sentry.internal.debugmeta;

import android.view.Surface;
import android.widget.EditText;

public class c_2 {
    public final EditText editText;
    public Object handler;
    public Surface renderedSurface;
    public long renderTimeMs;

    public c_2(EditText editText) {
        this.editText = editText;
    }

    public void renderedFirstFrame(Surface surface, long renderTimeMs) {
        this.renderedSurface = surface;
        this.renderTimeMs = renderTimeMs;
    }
}
