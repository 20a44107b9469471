/* Stand-in for a shrunk, outlined string concatenation helper: joins five strings. */
package s1;

public final class k1_2 {
    private k1_2() {
    }

    public static String e(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
