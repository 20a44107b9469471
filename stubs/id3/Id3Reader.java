/* Stand-in for media3's Id3Decoder under an invented name: hands on to it. */
package id3;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import lookup.FramePredicate;
import tags.TagMetadata;

public class Id3Reader {
    private final Id3Decoder decoder;

    public Id3Reader(FramePredicate predicate) {
        decoder = new Id3Decoder(predicate);
    }

    /** Decodes the first `size` bytes of `data`, a whole ID3 tag; null if they are not one. */
    public TagMetadata decode(int size, byte[] data) {
        Metadata metadata = decoder.decode(data, size);
        return metadata == null ? null : new TagMetadata(metadata);
    }
}
