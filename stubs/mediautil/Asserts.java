/* Stand-in for media3's Assertions under an invented name: hands on to it. */
package mediautil;

import androidx.media3.common.util.Assertions;

public final class Asserts {
    private Asserts() {
    }

    public static void check(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static <T> T checkStateNotNull(T reference) {
        return Assertions.checkStateNotNull(reference);
    }
}
