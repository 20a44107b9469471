/* Stand-in for retrofit2.Callback: told of a call's response or failure. */
package http;

public interface ResponseCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, Throwable t);
}
