/* Stand-in for Play Billing's BillingClient.Builder (shrunk name): `b` pending-purchases params, `c` the purchases listener. */
package U1;

import android.content.Context;

public final class a_2 {
    private final Context context;
    public s4.b_2 b;
    public n_2 c;

    public a_2(Context context) {
        this.context = context;
    }

    public c_2 a() {
        if (this.context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (this.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (this.b == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        // Unlike the real builder, this checks the context only for null; the client it builds
        // keeps just the listener.
        return new c_2(this.c);
    }
}
