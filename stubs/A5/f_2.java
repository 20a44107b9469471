/* Stand-in for Play Billing's QueryPurchasesParams.Builder (shrunk name): `a` is the product type, `f()` builds. */
package A5;

import N2.e3_2;

public final class f_2 {
    public String a;

    public e3_2 f() {
        if (this.a == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return new e3_2(this.a);
    }
}
