// Stands in for Retrofit's Response (retrofit2.Response) under its obfuscated name.
package G5;

import q5.H;

public final class T_2<T> {
    /** the raw response */
    public final H a;
    /** the converted body; null when the response is not 2xx */
    public final T b;

    T_2(H raw, T body) {
        this.a = raw;
        this.b = body;
    }
}
