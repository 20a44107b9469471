/* Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference: a session acquired ahead of playback. */
package session;

public final class SessionReference {
    public final SessionManager manager;
    public final Object eventDispatcher;
    public boolean released;
    public Session session;

    public SessionReference(SessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
