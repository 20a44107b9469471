// Stands in for Okio's RealBufferedSink (okio) under its obfuscated name; wraps the real sink.
package E5;

import java.io.Closeable;
import java.io.IOException;

public final class t_2 implements Closeable {
    private final okio.BufferedSink sink;
    /** bufferField */
    public final okio.Buffer b;

    public t_2(okio.BufferedSink sink) {
        this.sink = sink;
        this.b = sink.getBuffer();
    }

    /** emitCompleteSegments */
    public t_2 c() throws IOException {
        this.sink.emitCompleteSegments();
        return this;
    }

    public void flush() throws IOException {
        this.sink.flush();
    }

    @Override
    public void close() throws IOException {
        this.sink.close();
    }
}
