/* Stand-in for Google datatransport's TransportBackend under its shrunk name (only its type is used). */
package h2;

public interface g_2 {
}
