/*
 * Stand-in for androidx's data binding WeakListener under a shrunk name: a weak reference to the binding,
 * queued when the binding is collected, with the field id and observable it listens for.
 */
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class B_2 extends WeakReference<A_2> {
    public final int localFieldId;
    public final p_2 observable;

    public B_2(A_2 binder, int localFieldId, p_2 observable, ReferenceQueue<? super A_2> queue) {
        super(binder, queue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }
}
