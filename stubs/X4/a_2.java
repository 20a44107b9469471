/* Stand-in for Kotlin's Function0 under its shrunk name: c() is invoke(), so it also serves where Kotlin expects () -> R. */
package X4;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
