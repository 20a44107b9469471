/* Stand-in for mustache.java's IterableCode: a "#" section, repeated for each item of its value. */
package templating;

import templatecode.Chunk;
import templatecode.CompiledTemplate;

public class LoopBlock extends Chunk {
    public LoopBlock(TagContext context, TemplateFactory factory, CompiledTemplate section, String name, String type) {
        super(context, factory, section, name, type);
    }
}
