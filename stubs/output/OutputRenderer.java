/* Stand-in for media3's audio renderer: the event dispatcher (b Handler, c listener) it reports through. */
package output;

import io.sentry.V0_2;

public class OutputRenderer {
    public V0_2 eventDispatcher;
}
