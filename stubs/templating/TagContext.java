/* Stand-in for mustache.java's TemplateContext: the delimiters, file and line where a tag was read. */
package templating;

public class TagContext {
    public final String startMark;
    public final String endMark;
    public final String file;
    public final int line;
    public final boolean startOfLine;

    public TagContext(String startMark, String endMark, String file, int line, boolean startOfLine) {
        this.startMark = startMark;
        this.endMark = endMark;
        this.file = file;
        this.line = line;
        this.startOfLine = startOfLine;
    }

    @Override
    public String toString() {
        return "[" + file + ":" + line + "]";
    }
}
