/* Stand-in for media3's DefaultDrmSessionManager: hands out sessions while it is prepared. */
package session;

import android.os.Looper;

import java.util.Collection;
import java.util.LinkedHashSet;

import media.MediaFormat;

public final class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public final Collection<SessionReference> references = new LinkedHashSet<>();

    public Session acquireSession(Looper playbackLooper, Object eventDispatcher, MediaFormat format, boolean shouldReportAcquire) {
        return new Session(playbackLooper, format);
    }
}
