/* Stand-in for a shrunk AppCompat class whose static field the Application reads only to have the class loaded. */
package m;

public final class q1_2 {
    public static int a;

    private q1_2() {
    }
}
