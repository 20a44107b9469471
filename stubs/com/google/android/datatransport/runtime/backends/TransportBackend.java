/* Stand-in for Google datatransport's TransportBackend (only its type is used). */
package com.google.android.datatransport.runtime.backends;

public interface TransportBackend {
}
