/* Stand-in for Google datatransport's DefaultScheduler under its shrunk name: `c` the backends, `e` the event store. */
package l2;

import h2.BackendRegistry;

import java.util.logging.Logger;

public final class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final BackendRegistry c;
    public final Object e;

    public a_2(BackendRegistry backends, n2.j_2 eventStore) {
        this.c = backends;
        this.e = eventStore;
    }
}
