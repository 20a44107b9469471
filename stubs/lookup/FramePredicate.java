/* Stand-in for media3's Id3Decoder.FramePredicate under an invented name: which ID3 frames to decode. */
package lookup;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public interface FramePredicate extends Id3Decoder.FramePredicate {
}
