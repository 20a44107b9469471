/* Stand-in for androidx.room.util.StringUtil.newStringBuilder under an invented name, started with a text. */
package strings;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder(initial);
    }
}
