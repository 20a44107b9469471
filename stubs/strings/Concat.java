/* Stand-in for an outlined string concatenation that a shrinker made: joins three strings. */
package strings;

public final class Concat {
    private Concat() {
    }

    public static String join3(String first, String second, String third) {
        return first + second + third;
    }
}
