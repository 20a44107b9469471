/* Stand-in for androidx.databinding's BaseObservable (databinding-runtime is not served): the base of the view models, nothing observes them yet. */
package androidx.databinding;

public class BaseObservable {
}
