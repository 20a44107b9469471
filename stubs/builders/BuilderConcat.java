/* Stand-in for an outlined string concatenation that a shrinker made: appends two strings to a builder. */
package builders;

public final class BuilderConcat {
    private BuilderConcat() {
    }

    public static String appendAll(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
