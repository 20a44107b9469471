/* Stand-in for mustache.java's ExtendNameCode: a "$" block that an extending template may replace. */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

public class NameBlock extends Chunk {
    public NameBlock(TagContext context, TemplateFactory factory, CompiledTemplate section, String name, String type) {
        super(context, factory, section, name, type);
    }
}
