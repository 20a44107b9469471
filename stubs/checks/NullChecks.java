/* Stand-in for Kotlin's parameter null check under an invented name: hands on to kotlin.jvm.internal.Intrinsics. */
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
