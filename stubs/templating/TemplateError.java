/* Stand-in for mustache.java's MustacheException: a template that cannot be read or parsed. */
package templating;

public class TemplateError extends RuntimeException {
    public final TagContext context;

    public TemplateError(TagContext context, String message) {
        super(message + " @" + context);
        this.context = context;
    }

    public TemplateError(String message) {
        super(message);
        this.context = null;
    }

    public TemplateError(String message, Throwable cause) {
        super(message, cause);
        this.context = null;
    }
}
