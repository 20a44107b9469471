/* Stand-in for Google datatransport's TransportContext under its shrunk name: `a` is the backend's name. */
package g2;

public final class i {
    public final String a;

    public i(String backendName) {
        this.a = backendName;
    }
}
