/* Stand-in for mustache.java's WriteCode: plain text. */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

/**
 * Only stores its arguments; unlike mustache.java's WriteCode, this stub cannot write its text.
 */
public class TextChunk extends Chunk {
    public TextChunk(TagContext context, TemplateFactory factory, CompiledTemplate section, String name, String type) {
        super(context, factory, section, name, type);
    }
}
