/* Stand-in for androidx's ViewDataBinding under a shrunk name: the binding a weak listener reports to. */
package androidx.databinding;

public abstract class A_2 {
}
