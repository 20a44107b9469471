// Stands in for OkHttp's Request (okhttp3) under its obfuscated name.
package q5;

public final class D_2 {
    public final okhttp3.Request request;
    /** body; null for a GET */
    public final F_2 d;

    D_2(okhttp3.Request request, F_2 body) {
        this.request = request;
        this.d = body;
    }
}
