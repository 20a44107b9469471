/* Stand-in for Google datatransport's BackendRegistry: the backends by name. */
package com.google.android.datatransport.runtime.backends;

import java.util.HashMap;
import java.util.Map;

public final class BackendRegistry {
    private final Map<String, TransportBackend> backends;

    public BackendRegistry(Map<String, TransportBackend> backends) {
        this.backends = new HashMap<>(backends);
    }

    /** The backend of that name, or null when none is registered. */
    public TransportBackend get(String name) {
        return this.backends.get(name);
    }
}
