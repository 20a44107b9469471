/* Stand-in for Google datatransport's EventInternal: an event's payload and metadata. */
package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventInternal(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }
}
