/* Stand-in for media3's VideoSink.Listener. */
package video;

public interface FrameListener {
    void onFirstFrameRendered();

    void onFrameDropped();
}
