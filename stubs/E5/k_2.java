// Stands in for Okio's BufferedSource (okio) under its obfuscated name; wraps the real source.
package E5;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class k_2 implements Closeable {
    private final okio.BufferedSource source;

    public k_2(okio.BufferedSource source) {
        this.source = source;
    }

    /** inputStream */
    public InputStream g0() {
        return this.source.inputStream();
    }

    /** read(sink, byteCount): the bytes read, -1 at the end */
    public long Z(okio.Buffer sink, long byteCount) throws IOException {
        return this.source.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }
}
