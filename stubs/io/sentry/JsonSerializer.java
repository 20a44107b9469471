/* Stand-in for Sentry's JSON serializer: writes envelopes and cached scope values as JSON through org.json. */
package io.sentry;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class JsonSerializer {
    /** Writes an envelope: its header (b) on the first line, then each of its items (c) on a line of its own. */
    public void serialize(V0_2 envelope, OutputStream out) throws IOException {
        StringBuilder text = new StringBuilder(toJson(envelope.b)).append('\n');
        for (Object item : (Iterable<?>) envelope.c) {
            text.append(toJson(item)).append('\n');
        }
        out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The JSON text of a map, collection, string or number. */
    public static String toJson(Object value) {
        Object json = JSONObject.wrap(value);
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }
}
