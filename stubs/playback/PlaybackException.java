/* Stand-in for media3's ExoPlaybackException: a checked playback error. */
package playback;

public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
