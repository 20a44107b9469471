/* Stand-in for Kotlin's StringsKt (the common string part) under its shrunk name: hands on to kotlin.text. */
package g5;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    /** contains */
    public static boolean j(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
