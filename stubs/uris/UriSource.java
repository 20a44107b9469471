/* Stand-in for mustache.java's URIResolver: the URI step of a template lookup. */
package uris;

public class UriSource {
}
