// Stands in for OkHttp's RealCall (okhttp3.internal.connection) under its obfuscated name; wraps a real call.
package u5;

import java.io.IOException;

import q5.H;
import q5.i;

public final class h implements i {
    private final okhttp3.Call call;

    public h(okhttp3.Call call) {
        this.call = call;
    }

    /** execute */
    public H e() throws IOException {
        return new H(this.call.execute());
    }

    public void cancel() {
        this.call.cancel();
    }
}
