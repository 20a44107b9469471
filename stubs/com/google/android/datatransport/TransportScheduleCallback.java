/* Stand-in for Google datatransport's TransportScheduleCallback (only its type is used). */
package com.google.android.datatransport;

public interface TransportScheduleCallback {
}
