/* Stand-in for mustache.java's DefaultResolver: its class path, file system and URI resolvers, tried in turn. */
package lookup;

import classpath.ClasspathSource;

import com.github.mustachejava.resolver.FileSystemResolver;

import uris.UriSource;

public class ResolverChain {
    public final Object classpath = new ClasspathSource();
    public final Object files = new FileSystemResolver();
    public final Object uris = new UriSource();
}
