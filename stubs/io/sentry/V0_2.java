/*
 * Stand-in for a shrunk two-field holder that several library classes were merged into: a Sentry envelope
 * (b header, c items), a media renderer's event dispatcher (b Handler, c listener).
 */
package io.sentry;

public class V0_2 {
    public Object b;
    public Object c;

    public V0_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
