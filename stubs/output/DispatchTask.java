/* Stand-in for a media3 renderer event dispatch, run on the dispatcher's handler. Kind 1: the audio track was released. */
package output;

import io.sentry.V0_2;

import playback.ComponentListener;

public final class DispatchTask implements Runnable {
    private final V0_2 dispatcher;
    private final OutputConfig config;
    private final int kind;

    public DispatchTask(V0_2 dispatcher, OutputConfig config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ComponentListener) dispatcher.c).onAudioTrackReleased(config);
        }
    }
}
