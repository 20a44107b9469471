/* Stand-in for an R8-merged datatransport lambda under its shrunk name; id 5 persists a scheduled event. */
package L1;

import n2.CriticalSection;
import n2.j_2;

public final class i implements CriticalSection {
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
        if (this.id == 5) {
            ((j_2) ((l2.a_2) this.scheduler).e).persist((g2.i) this.transportContext, (g2.h) this.event);
        }
        return null;
    }
}
