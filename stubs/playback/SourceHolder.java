/* Stand-in for media3's MediaSourceList.MediaSourceHolder: a playlist source and its latest timeline. */
package playback;

import media.Timeline;

public final class SourceHolder {
    public Timeline timeline;
}
