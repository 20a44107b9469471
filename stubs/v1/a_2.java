/* Stand-in for a shrunk, outlined string concatenation helper: joins three strings. */
package v1;

public final class a_2 {
    private a_2() {
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
