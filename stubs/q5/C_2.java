// Stands in for OkHttp's Request.Builder (okhttp3) under its obfuscated name; hands on to the real builder.
package q5;

public final class C_2 {
    private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
    private F_2 body;

    /** url */
    public C_2 c(String url) {
        this.builder.url(url);
        return this;
    }

    /** header */
    public C_2 b(String name, String value) {
        this.builder.header(name, value);
        return this;
    }

    /** post */
    public C_2 d(F_2 body) {
        this.body = body;
        this.builder.post(body.body);
        return this;
    }

    /** build */
    public D_2 a() {
        return new D_2(this.builder.build(), this.body);
    }
}
