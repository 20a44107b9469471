// Stands in for OkHttp's Response (okhttp3) under its obfuscated name; wraps the real response.
package q5;

public final class H {
    /** message */
    public final String c;
    /** code */
    public final int d;
    /** body, null when the response has none */
    public final K_2 g;
    /** networkResponse, null when the answer came from the cache alone */
    public final H h;
    private final okhttp3.Response response;

    public H(okhttp3.Response response) {
        this.response = response;
        this.c = response.message();
        this.d = response.code();
        this.g = response.body() == null ? null : new K_2(response.body());
        this.h = response.networkResponse() == null ? null : new H(response.networkResponse());
    }

    /** isSuccessful */
    public boolean f() {
        return this.response.isSuccessful();
    }

    public void close() {
        this.response.close();
    }
}
