/* Stand-in for mustache.java's ExtendCode: a "<" section that extends the named template. */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

public class ExtendBlock extends Chunk {
    public ExtendBlock(TagContext context, TemplateFactory factory, CompiledTemplate section, String name) {
        super(context, factory, section, name, "<");
    }
}
