/*
 * Routes one owned-purchases answer to a receiver chosen by the kind given at construction; target
 * is cast to that receiver's type, so kind and target must match.
 */
package B0;

import U1.PurchasesResponseListener;
import U1.g_2;

import com.allalin.articlelibrary.data.purchase.TWXGetSubscriptionsInfo;
import com.allalin.articlelibrary.data.purchase.TWXRestorePurchaseRepo;

import java.util.List;

/**
 * Hands an owned-purchases answer on to its receiver: kind 9 to TWXGetSubscriptionsInfo, kind 10 to
 * TWXRestorePurchaseRepo's in-app step.
 */
public final class Y implements PurchasesResponseListener {
    public final int kind;
    public final Object target;

    public Y(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onQueryPurchasesResponse(g_2 billingResult, List purchases) {
        if (this.kind == 9) {
            TWXGetSubscriptionsInfo.onActiveSubscriptionsResult((TWXGetSubscriptionsInfo) this.target, billingResult, purchases);
        } else {
            // Any kind but 9 comes here, not only 10; the target must then be a
            // TWXRestorePurchaseRepo or the cast throws.
            TWXRestorePurchaseRepo.onPurchasesResult((TWXRestorePurchaseRepo) this.target, billingResult, purchases);
        }
    }
}
