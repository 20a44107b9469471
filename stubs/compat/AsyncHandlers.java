/* Stand-in for androidx's HandlerCompat.createAsync: hands on to Handler.createAsync. */
package compat;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
