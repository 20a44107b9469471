/* Stand-in for media3's PlaylistTimeline: the timelines of the playlist's sources, one after another. */
package playback;

import media.Period;
import media.Timeline;

public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (Timeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Period getPeriodByUid(Object uid, Period period) {
        for (Timeline timeline : timelines) {
            try {
                return timeline.getPeriodByUid(uid, period);
            } catch (IllegalArgumentException notThere) {
                // Look in the next source.
            }
        }
        throw new IllegalArgumentException("No period " + uid);
    }
}
