/* Stand-in for Sentry's SpanContext (a scope's trace context) under its shrunk name, kept as the JSON fields it is stored as. */
package io.sentry;

import java.util.LinkedHashMap;

public class v1_2 extends LinkedHashMap<String, Object> {
}
