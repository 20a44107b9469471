// Stands in for Okio's Okio facade (okio.Okio) under its obfuscated name; hands on to the real one.
package N2;

import java.io.File;
import java.io.FileNotFoundException;

import E5.t_2;

public final class C_2 {
    private C_2() {
    }

    /** buffer(sink) */
    public static t_2 a(okio.Sink sink) {
        return new t_2(okio.Okio.buffer(sink));
    }

    /** sink(file), truncating it */
    public static okio.Sink f(File file) throws FileNotFoundException {
        return okio.Okio.sink(file);
    }
}
