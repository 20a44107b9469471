/* Stand-in for Play Billing's PurchasesUpdatedListener (shrunk name): the outcome of a purchase flow. */
package U1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface n_2 {
    void onPurchasesUpdated(g_2 billingResult, List<? extends Purchase> purchases);
}
