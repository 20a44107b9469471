/* Stand-in for mustache.java's DefaultMustacheFactory: the resolvers templates are looked up with. */
package templating;

import lookup.ResolverChain;

public class TemplateFactory {
    public ResolverChain resolvers = new ResolverChain();
}
