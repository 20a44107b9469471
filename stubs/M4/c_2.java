/* Stand-in for kotlin.collections.builders.ListBuilder under its shrunk name: a list filled before build(). */
package M4;

import java.util.ArrayList;

public final class c_2<E> extends ArrayList<E> {
    public c_2(int initialCapacity) {
        super(initialCapacity);
    }
}
