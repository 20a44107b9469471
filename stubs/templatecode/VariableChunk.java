/* Stand-in for mustache.java's ValueCode: a value tag, HTML-escaped when `encoded`. */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

public class VariableChunk extends Chunk {
    public final boolean encoded;

    public VariableChunk(TagContext context, TemplateFactory factory, String name, boolean encoded) {
        super(context, factory, null, name, encoded ? "" : "&");
        this.encoded = encoded;
    }
}
