/* Stand-in for retrofit2.Response: the raw HTTP status and the converted body. */
package http;

public class HttpResponse {
    public final Raw raw;
    public final Object body;

    public HttpResponse(int code, Object body) {
        this.raw = new Raw(code);
        this.body = body;
    }

    /** Stand-in for okhttp3.Response: the status line. */
    public static final class Raw {
        public final int code;

        Raw(int code) {
            this.code = code;
        }

        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }
    }
}
