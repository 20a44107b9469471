/* Stand-in for media3's Timeline: here one period (or none), with its uid and its start within its window. */
package media;

public class Timeline {
    private final Object periodUid;
    private final long positionInWindowUs;

    /** An empty timeline. */
    public Timeline() {
        this(null, 0);
    }

    public Timeline(Object periodUid, long positionInWindowUs) {
        this.periodUid = periodUid;
        this.positionInWindowUs = positionInWindowUs;
    }

    public boolean isEmpty() {
        return periodUid == null;
    }

    /** Fills period with the period of that uid. */
    public Period getPeriodByUid(Object uid, Period period) {
        if (isEmpty() || !periodUid.equals(uid)) {
            throw new IllegalArgumentException("No period " + uid);
        }
        period.positionInWindowUs = positionInWindowUs;
        return period;
    }
}
