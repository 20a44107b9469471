/* Stand-in for an R8-merged datatransport lambda under its shrunk name; id 5 persists a scheduled event. */
package L1;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class i implements SynchronizationGuard.CriticalSection {
    private final int id;
    private final Object scheduler;
    private final Object transportContext;
    private final Object event;

    public i(int id, Object scheduler, Object transportContext, Object event) {
        this.id = id;
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public Object execute() {
        // Unlike the critical section in DefaultScheduler, this only persists the event and
        // schedules no upload work.
        if (this.id == 5) {
            ((SQLiteEventStore) ((DefaultScheduler) this.scheduler).guard).persist((TransportContext) this.transportContext, (EventInternal) this.event);
        }
        return null;
    }
}
