/* Stand-in for Google datatransport's SynchronizationGuard: here only its CriticalSection. */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
