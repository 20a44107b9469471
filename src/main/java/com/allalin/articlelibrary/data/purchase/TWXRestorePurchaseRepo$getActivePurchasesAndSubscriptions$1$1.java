/*
 * Handles the server's reply after the in-app purchase history has been sent. A response moves the
 * restore on to the subscriptions query, carrying the same purchase list, before the base class
 * handles the response. A failure completes the restore callback with "6" and logs the error
 * message.
 */
package com.allalin.articlelibrary.data.purchase;

import com.android.billingclient.api.Purchase;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TWXRestorePurchaseRepo$getActivePurchasesAndSubscriptions$1$1 extends TWXRetroCallback<Void> {
    final TWXRestorePurchaseRepo this$0;
    final List<Purchase> $purchases;

    public TWXRestorePurchaseRepo$getActivePurchasesAndSubscriptions$1$1(TWXRestorePurchaseRepo repo, List<Purchase> purchases) {
        super();
        this.this$0 = repo;
        this.$purchases = purchases;
    }

    @Override
    public void onResponse(int code, Void body) {
        TWXRestorePurchaseRepo repo = this.this$0;
        List<Purchase> purchases = this.$purchases;
        // The list is passed on to getActiveSubscriptions, which hands it to the subscriptions
        // query, so it must not be null.
        Intrinsics.checkNotNull(purchases);
        repo.getActiveSubscriptions(purchases);
        super.onResponse(code, body);
    }

    @Override
    public void onFailure(Throwable e) {
        this.this$0.callback.complete("6");
        TWXLogger logger = TWXLogger.INSTANCE;
        Intrinsics.checkNotNull(e);
        logger.error(e.getMessage(), new Object[0]);
    }
}
