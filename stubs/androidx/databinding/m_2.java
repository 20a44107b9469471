/* Stand-in for androidx.databinding's ObservableField under its shrunk name: holds one value. */
package androidx.databinding;

public class m_2<T> {
    private T value;

    /** set */
    public void a(T value) {
        this.value = value;
    }
}
