/* Stand-in for Kotlin's CloseableKt under its shrunk name: closeFinally, as `use {}` leaves it. */
package N2;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Q2_2 {
    private Q2_2() {
    }

    /** Closes the resource; a failure to close is added to the cause when there is one. */
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
