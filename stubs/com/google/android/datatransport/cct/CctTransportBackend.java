/* Stand-in for Google datatransport's CctTransportBackend: decorates events with the device's data. */
package com.google.android.datatransport.cct;

import android.os.Build;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;
import java.util.Map;

public final class CctTransportBackend implements TransportBackend {
    public EventInternal decorate(EventInternal event) {
        // Only the SDK level and device model are added in this stub. The library's decorate adds
        // many more device and locale fields.
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", String.valueOf(Build.MODEL));
        return new EventInternal(event.payload, metadata);
    }
}
