/* Stand-in for androidx's LifecycleOwner under a shrunk name: hands on to the real interface. */
package androidx.lifecycle;

public interface C_2 extends LifecycleOwner {
}
