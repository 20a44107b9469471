/* Stand-in for mustache.java's FileSystemResolver (shrunk name): the file step of a template lookup. */
package io.sentry.hints;

public class i {
}
