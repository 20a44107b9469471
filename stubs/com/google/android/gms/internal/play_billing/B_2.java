/* Stand-in for Play Billing's internal immutable list (shrunk name). */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class B_2 extends AbstractList<Object> {
    private final Object[] items;

    public B_2(Collection<?> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
