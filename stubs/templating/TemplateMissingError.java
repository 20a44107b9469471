/* Stand-in for mustache.java's MustacheNotFoundException: no template under that name. */
package templating;

public class TemplateMissingError extends TemplateError {
    public TemplateMissingError(String message) {
        super(message);
    }
}
