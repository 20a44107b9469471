/* Stand-in for a shrinker's small holder class: a value with a tag telling its role. */
package holder;

public class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
