/* Stand-in for mustache.java's ExtendCheckNameCode: a "?" block, kept only when its name has a value. */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

public class CheckBlock extends Chunk {
    public CheckBlock(TagContext context, TemplateFactory factory, CompiledTemplate section, String name, String type) {
        super(context, factory, section, name, type);
    }
}
