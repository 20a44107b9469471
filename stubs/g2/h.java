/* Stand-in for Google datatransport's EventInternal under its shrunk name: an event's payload and metadata. */
package g2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class h {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public h(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }
}
