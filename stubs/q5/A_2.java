// Stands in for OkHttp's OkHttpClient (okhttp3) under its obfuscated name; hands on to the real client.
package q5;

import u5.h;

public class A_2 {
    public final okhttp3.OkHttpClient client;

    /** OkHttpClient(builder), i.e. builder.build(). */
    public A_2(z_2 builder) {
        this.client = builder.builder.build();
    }

    /** newCall */
    public h a(D_2 request) {
        return new h(this.client.newCall(request.request));
    }
}
