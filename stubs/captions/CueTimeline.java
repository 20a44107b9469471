/* Stand-in for media3's Subtitle (a timeline of cues), with the member names its callers use. */
package captions;

import java.util.List;

public interface CueTimeline {
    int getOffsetStatus(long timeUs);

    int getApiLevel();

    long getDurationUs(int index);

    List getItemsOrEmpty(long timeUs);
}
