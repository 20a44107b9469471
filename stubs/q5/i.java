// Stands in for OkHttp's Call interface (okhttp3.Call) under its obfuscated name.
package q5;

public interface i {
}
