/* Stand-in for Google datatransport's CctTransportBackend under its shrunk name: decorates events with the device's data. */
package e2;

import android.os.Build;

import g2.h;

import java.util.HashMap;
import java.util.Map;

public final class b_2 implements h2.g_2 {
    public h a(h event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", String.valueOf(Build.MODEL));
        return new h(event.payload, metadata);
    }
}
