/* Stand-in for a media3 analytics event that carries one string (such as a decoder name). */
package analytics;

public final class StringEvent {
    public final EventTime eventTime;
    public final String value;

    public StringEvent(EventTime eventTime, String value) {
        this.eventTime = eventTime;
        this.value = value;
    }
}
