/* Stand-in for androidx.databinding's ObservableField (databinding-runtime is not served): holds one value. */
package androidx.databinding;

public class ObservableField<T> {
    private T value;

    public void set(T value) {
        this.value = value;
    }
}
