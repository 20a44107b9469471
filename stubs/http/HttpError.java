/* Stand-in for retrofit2.HttpException: an unsuccessful response as an exception. */
package http;

public class HttpError extends RuntimeException {
    public final HttpResponse response;

    public HttpError(HttpResponse response) {
        super("HTTP " + response.raw.code);
        this.response = response;
    }
}
