/* Stand-in for mustache.java's DefaultMustacheVisitor: collects the chunks of one template level and builds it. */
package templating;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Logger;

import templatecode.Chunk;
import templatecode.CompiledTemplate;

public class TemplateBuilder {
    public static final Logger LOGGER = Logger.getLogger(TemplateBuilder.class.getName());
    /** Marks the end of the input. */
    public static final Chunk END = new Chunk();

    public final LinkedList<Chunk> chunks = new LinkedList<>();
    public final TemplateFactory factory;
    /** Pragma handlers by lower-case name. */
    public final Map<String, Object> pragmas = new HashMap<>();

    public TemplateBuilder(TemplateFactory factory) {
        this.factory = factory;
    }

    public CompiledTemplate build(TagContext context) {
        return new CompiledTemplate(context, chunks);
    }
}
