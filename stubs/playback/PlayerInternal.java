/* Stand-in for media3's ExoPlayerImplInternal, the playback thread's side of the player: here only a type. */
package playback;

public final class PlayerInternal {
}
