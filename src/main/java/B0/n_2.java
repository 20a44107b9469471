package B0;

import U1.PurchasesResponseListener;
import U1.g_2;

import com.allalin.articlelibrary.data.purchase.TWXRestorePurchaseRepo;

import java.util.List;

/**
 * Hands the subscriptions answer of a restore (kind 8) on to TWXRestorePurchaseRepo, with the in-app
 * purchases found before it.
 */
public final class n_2 implements PurchasesResponseListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public n_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onQueryPurchasesResponse(g_2 billingResult, List subscriptions) {
        TWXRestorePurchaseRepo.onSubscriptionsResult((List) this.first, (TWXRestorePurchaseRepo) this.second, billingResult, subscriptions);
    }
}
