/* Stand-in for Google datatransport's SynchronizationGuard.CriticalSection (its shrunk name is not seen). */
package n2;

public interface CriticalSection {
    Object execute();
}
