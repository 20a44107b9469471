/*
 * Stand-in for mustache.java's DefaultCode: one piece of a template (a tag with its name and type, its section
 * when it has one) and the plain text that follows it.
 */
package templatecode;

import templating.TagContext;
import templating.TemplateFactory;

public class Chunk {
    public final TagContext context;
    public final TemplateFactory factory;
    public final CompiledTemplate section;
    public final String name;
    public final String type;
    public String text;

    public Chunk() {
        this(null, null, null, null, null);
    }

    public Chunk(TagContext context, TemplateFactory factory, CompiledTemplate section, String name, String type) {
        this.context = context;
        this.factory = factory;
        this.section = section;
        this.name = name;
        this.type = type;
    }
}
