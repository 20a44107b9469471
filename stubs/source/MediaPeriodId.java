/* Stand-in for media3's MediaPeriodId: a period's uid and, for an ad, its ad group. */
package source;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object periodUid;
    /** -1 unless the period is an ad. */
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    /** Whether this is an ad inside the period. */
    public boolean isSubPeriod() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaPeriodId
                && periodUid.equals(((MediaPeriodId) other).periodUid)
                && adGroupIndex == ((MediaPeriodId) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
