/* Stand-in for androidx.fragment's Fragment under a shrunk name: the real Fragment. */
package androidx.fragment.app;

public class C_2 extends Fragment {
}
