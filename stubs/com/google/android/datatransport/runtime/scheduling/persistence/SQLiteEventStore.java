/* Stand-in for Google datatransport's SQLiteEventStore: keeps the persisted events in memory. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SQLiteEventStore {
    /**
     * Events are held in memory only, so they are lost when the process ends, unlike the library's
     * store, which keeps them in an SQLite database.
     */
    public final List<Map.Entry<TransportContext, EventInternal>> events = new CopyOnWriteArrayList<>();

    /** One section at a time. */
    public synchronized Object runCriticalSection(SynchronizationGuard.CriticalSection section) {
        return section.execute();
    }

    public void persist(TransportContext transportContext, EventInternal event) {
        this.events.add(new AbstractMap.SimpleImmutableEntry<>(transportContext, event));
    }
}
