/* Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate: what the playback thread reports to the player. */
package playback;

public class PlaybackInfoUpdate {
    /** Operations acknowledged. */
    public int operationAcks;
    /** Whether the position jumped. */
    public boolean positionDiscontinuity;
    /** Why the position jumped. */
    public int discontinuityReason;
    /** The new PlaybackInfo. */
    public PlaybackInfo playbackInfo;
}
