/* Stand-in for retrofit2.Converter: turns a response body into a value. */
package http;

public interface BodyConverter {
    Object lookupOptional(Object body);
}
