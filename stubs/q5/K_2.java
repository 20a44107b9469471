// Stands in for OkHttp's ResponseBody (okhttp3) under its obfuscated name; wraps the real body.
package q5;

import java.io.IOException;

import E5.k_2;

public final class K_2 {
    private final okhttp3.ResponseBody body;
    private k_2 source;

    public K_2(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** contentLength, -1 when unknown */
    public long d() {
        return this.body.contentLength();
    }

    /** source; the same one on every call */
    public synchronized k_2 t() {
        if (this.source == null) {
            this.source = new k_2(this.body.source());
        }
        return this.source;
    }

    /** string */
    public String y() throws IOException {
        return this.body.string();
    }

    public void close() {
        this.body.close();
    }
}
