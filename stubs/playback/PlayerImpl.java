/* Stand-in for media3's ExoPlayerImpl: the application-thread state of a player and its update step. */
package playback;

import analytics.AnalyticsCollector;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.ArrayList;
import java.util.List;

import media.Period;
import media.Timeline;

public final class PlayerImpl {
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public int pendingOperations;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public PlaybackInfo playbackInfo = new PlaybackInfo(new Timeline(), null, 0, 0);
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public final List<SourceHolder> sourceHolders = new ArrayList<>();
    public final Period period = new Period();

    /**
     * Takes the new playback info and reports what changed: AnalyticsListener EVENT_TIMELINE_CHANGED (0) with
     * the change reason, EVENT_POSITION_DISCONTINUITY (11) with the new position in microseconds.
     */
    public void updatePlaybackInfo(
            PlaybackInfo info,
            int timelineChangeReason,
            boolean positionDiscontinuity,
            int discontinuityReason,
            long discontinuityPositionUs,
            int oldMaskingWindowIndex,
            boolean repeatCurrentItem) {
        boolean timelineChanged = info.timeline != playbackInfo.timeline;
        playbackInfo = info;
        if (timelineChanged) {
            analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), AnalyticsListener.EVENT_TIMELINE_CHANGED, timelineChangeReason);
        }
        if (positionDiscontinuity) {
            analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), AnalyticsListener.EVENT_POSITION_DISCONTINUITY, discontinuityPositionUs);
        }
    }
}
