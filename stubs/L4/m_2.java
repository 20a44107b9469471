/* Stand-in for kotlin.collections.CollectionsKt's build(builder) under its shrunk name: the built list, read-only. */
package L4;

import java.util.Collections;
import java.util.List;

public final class m_2 {
    private m_2() {
    }

    public static <E> List<E> a(List<E> builder) {
        return Collections.unmodifiableList(builder);
    }
}
