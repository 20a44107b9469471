/* Stand-in for a shrunk one-field holder of library code. */
package common;

public class Holder {
    public Object value;
}
