/* Stand-in for media3's posted "rendered first frame" event: reports the surface and time to the dispatcher. */
package video;

import android.view.Surface;

import io.sentry.internal.debugmeta.c_2;

public class FirstFrameTask implements Runnable {
    private final c_2 dispatcher;
    private final Surface surface;
    private final long renderTimeMs;

    public FirstFrameTask(c_2 dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        dispatcher.renderedFirstFrame(surface, renderTimeMs);
    }
}
