/*
 * Stand-in for a shrunk two-field holder that several merged classes share; the Room stand-in uses it as its
 * InvalidationLiveDataContainer (b: the database, c: the set of active LiveData that must stay reachable).
 */
package io.sentry;

public class V0_2 {
    public Object b;
    public Object c;

    public V0_2() {
    }

    public V0_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
