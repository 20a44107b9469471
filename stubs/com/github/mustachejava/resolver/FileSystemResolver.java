/* Stand-in for mustache.java's FileSystemResolver: the file step of a template lookup. */
package com.github.mustachejava.resolver;

public class FileSystemResolver {
}
