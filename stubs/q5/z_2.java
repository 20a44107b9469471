// Stands in for OkHttp's OkHttpClient.Builder (okhttp3) under its obfuscated name; the real builder does the work.
package q5;

public final class z_2 {
    /** The real builder: cache, timeouts and interceptors are set on it. */
    public final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
}
