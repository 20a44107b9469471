/* Plain stand-in for media3's MediaCodecVideoRenderer: its output surface, event dispatcher and frame counters. */
package video;

import android.view.Surface;

import io.sentry.internal.debugmeta.c_2;

public class VideoRenderer {
    public Surface surface;
    public c_2 eventDispatcher;
    public boolean firstFrameRendered;
    public int droppedInputBufferCount;
    public int droppedDecoderBufferCount;
    public int droppedBufferCount;

    public void updateDroppedCounters(int droppedInput, int droppedDecoder) {
        droppedInputBufferCount += droppedInput;
        droppedDecoderBufferCount += droppedDecoder;
        droppedBufferCount += droppedInput + droppedDecoder;
    }
}
