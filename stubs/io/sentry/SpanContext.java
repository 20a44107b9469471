/* Stand-in for Sentry's SpanContext (a scope's trace context) kept as the JSON fields it is stored as. */
package io.sentry;

import java.util.LinkedHashMap;

public class SpanContext extends LinkedHashMap<String, Object> {
}
