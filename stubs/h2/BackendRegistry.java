/* Stand-in for Google datatransport's BackendRegistry (its shrunk name is not seen): the backends by name. */
package h2;

import java.util.HashMap;
import java.util.Map;

public final class BackendRegistry {
    private final Map<String, g_2> backends;

    public BackendRegistry(Map<String, g_2> backends) {
        this.backends = new HashMap<>(backends);
    }

    /** The backend of that name, or null when none is registered. */
    public g_2 a(String name) {
        return this.backends.get(name);
    }
}
