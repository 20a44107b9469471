/* Stand-in for mustache.java's CommentCode: a "!" comment. */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

/**
 * Only stores its tag data; unlike mustache.java's CommentCode, this stub has no rendering method.
 */
public class CommentChunk extends Chunk {
    public CommentChunk(TagContext context, TemplateFactory factory, CompiledTemplate section, String name, String type) {
        super(context, factory, section, name, type);
    }
}
