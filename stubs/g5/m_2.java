/* Stand-in for Kotlin's StringsKt (the JVM string part) under its shrunk name: each member hands on to kotlin.text. */
package g5;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    /** endsWith */
    public static boolean d(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** replace, every occurrence, case-sensitive */
    public static String g(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** startsWith */
    public static boolean i(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
