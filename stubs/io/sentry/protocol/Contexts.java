/* Stand-in for Sentry's Contexts (protocol): named context values. */
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public class Contexts extends ConcurrentHashMap<String, Object> {
}
