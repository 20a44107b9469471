/* Stand-in for Play Billing's BillingClient (shrunk name): `b()` ends the connection, `e` queries owned purchases. */
package U1;

import android.app.Activity;

import N2.e3_2;

import java.util.List;

public abstract class b_2 {
    public abstract void b();

    public abstract void e(e3_2 params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(List<String> productIds, String productType, l_2 listener);

    public abstract g_2 launchBillingFlow(Activity activity, ProductDetails product);
}
