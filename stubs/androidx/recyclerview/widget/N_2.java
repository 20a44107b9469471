/* Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate under a shrunk name merged into recyclerview's package. */
package androidx.recyclerview.widget;

public class N_2 {
    /** Operations acknowledged. */
    public int b;
    /** Whether the position jumped. */
    public boolean d;
    /** Why the position jumped. */
    public int e;
    /** The new PlaybackInfo. */
    public Object f;
}
