/* Stand-in for media3's DefaultAnalyticsCollector: stamps player events and hands them to its listeners. */
package analytics;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsCollector {
    /** Receives each event with its AnalyticsListener event id. */
    public interface Listener {
        void onEvent(EventTime eventTime, int eventId, Object event);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
