/* Stand-in for Google datatransport's SQLiteEventStore under its shrunk name: keeps the persisted events in memory. */
package n2;

import g2.h;
import g2.i;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class j_2 {
    public final List<Map.Entry<i, h>> events = new CopyOnWriteArrayList<>();

    /** runCriticalSection: one section at a time. */
    public synchronized Object D(CriticalSection section) {
        return section.execute();
    }

    public void persist(i transportContext, h event) {
        this.events.add(new AbstractMap.SimpleImmutableEntry<>(transportContext, event));
    }
}
