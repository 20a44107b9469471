/* Stand-in for mustache.java's PartialCode: a ">" tag that includes the named template. */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

public class PartialChunk extends Chunk {
    public PartialChunk(TagContext context, TemplateFactory factory, CompiledTemplate section, String type, String name) {
        super(context, factory, section, name, type);
    }
}
