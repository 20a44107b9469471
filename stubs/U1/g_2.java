/* Stand-in for Play Billing's BillingResult (shrunk name): `a` is the response code (0 OK), `b` the debug message. */
package U1;

public final class g_2 {
    public final int a;
    public final String b;

    public g_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
