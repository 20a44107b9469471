/* Stand-in for androidx.paging's PagingConfig under a shrunk name merged into recyclerview's package: its settings, built into the real one. */
package androidx.recyclerview.widget;

import androidx.paging.PagingConfig;

public final class t_2 {
    /** pageSize */
    public int a;
    /** enablePlaceholders */
    public boolean b;
    /** initialLoadSize */
    public int c;
    /** maxSize */
    public int d;
    /** jumpThreshold */
    public int e;

    /** The real config; the prefetch distance is the page size, its default. */
    public PagingConfig build() {
        return new PagingConfig(a, a, b, c, d, e);
    }
}
