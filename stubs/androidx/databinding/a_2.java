/* Stand-in for androidx.databinding's BaseObservable under its shrunk name: the base of the view models, nothing observes them yet. */
package androidx.databinding;

public class a_2 {
}
