/* Stand-in for mustache.java's NotIterableCode: a "^" section, shown when its value is empty or false. */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

public class InvertedBlock extends Chunk {
    public InvertedBlock(TagContext context, TemplateFactory factory, CompiledTemplate section, String name, String type) {
        super(context, factory, section, name, type);
    }
}
