/* Stand-in for Play Billing's PurchasesResponseListener (its shrunk name is not seen in the code): owned purchases. */
package U1;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(g_2 billingResult, List purchases);
}
