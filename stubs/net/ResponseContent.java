/* Stand-in for okhttp3.ResponseBody: a response body handed to a converter. */
package net;

public interface ResponseContent {
}
