/* Stand-in for mustache.java's ClasspathResolver: the class path step of a template lookup. */
package classpath;

public class ClasspathSource {
}
