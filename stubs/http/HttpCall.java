/* Stand-in for retrofit2.Call: the call a response or failure belongs to. */
package http;

public interface HttpCall {
}
