/* Stand-in for media3's DrmSession: the session for one format on the playback thread. Key exchange is the DRM engine's, not here. */
package session;

import android.os.Looper;

import media.MediaFormat;

public final class Session {
    public final Looper playbackLooper;
    public final MediaFormat format;

    public Session(Looper playbackLooper, MediaFormat format) {
        this.playbackLooper = playbackLooper;
        this.format = format;
    }
}
