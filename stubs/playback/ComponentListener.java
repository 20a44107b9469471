/* Stand-in for media3's ExoPlayerImpl.ComponentListener: passes renderer events on to the player's analytics. */
package playback;

import analytics.AnalyticsCollector;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import output.OutputConfig;

public final class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }

    /** AnalyticsListener.EVENT_AUDIO_TRACK_RELEASED. */
    public void onAudioTrackReleased(OutputConfig config) {
        AnalyticsCollector collector = player.analyticsCollector;
        collector.sendEvent(collector.currentEventTime(), AnalyticsListener.EVENT_AUDIO_TRACK_RELEASED, config);
    }
}
