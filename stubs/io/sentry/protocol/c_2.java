/* Stand-in for Sentry's Contexts (protocol) under its shrunk name: named context values. */
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public class c_2 extends ConcurrentHashMap<String, Object> {
}
