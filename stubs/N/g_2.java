/* Stand-in for Google datatransport's TransportScheduleCallback under its shrunk name (only its type is used). */
package N;

public interface g_2 {
}
