/* Stand-in for Google datatransport's DefaultScheduler: the backends and the guard of the event store that scheduling uses. */
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.logging.Logger;

public final class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final BackendRegistry backendRegistry;
    public final Object guard;

    public DefaultScheduler(BackendRegistry backendRegistry, SQLiteEventStore eventStore) {
        this.backendRegistry = backendRegistry;
        this.guard = eventStore;
    }
}
