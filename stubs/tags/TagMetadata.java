/* Stand-in for media3's Metadata under an invented name: wraps the decoded entries. */
package tags;

import androidx.media3.common.Metadata;

public class TagMetadata {
    public final Metadata metadata;

    public TagMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
