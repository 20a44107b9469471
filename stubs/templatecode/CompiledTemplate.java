/* Stand-in for mustache.java's DefaultMustache: a parsed template, its chunks in order. */
package templatecode;

import java.util.ArrayList;
import java.util.List;

import templating.TagContext;

public class CompiledTemplate {
    public final TagContext context;
    public final List<Chunk> chunks;

    public CompiledTemplate(TagContext context, List<Chunk> chunks) {
        this.context = context;
        this.chunks = new ArrayList<>(chunks);
    }
}
