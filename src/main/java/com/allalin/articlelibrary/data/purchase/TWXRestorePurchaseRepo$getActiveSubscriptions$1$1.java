package com.allalin.articlelibrary.data.purchase;

import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Server callback for the subscriptions history post, the last step of a restore. Success reports
 * the OK response code "0", a failed post "6".
 */
public final class TWXRestorePurchaseRepo$getActiveSubscriptions$1$1 extends TWXRetroCallback<Void> {
    final TWXRestorePurchaseRepo this$0;

    public TWXRestorePurchaseRepo$getActiveSubscriptions$1$1(TWXRestorePurchaseRepo repo) {
        super();
        this.this$0 = repo;
    }

    @Override
    public void onResponse(int code, Void body) {
        super.onResponse(code, body);
        TWXLogger.INSTANCE.info("Purchases and subscriptions restored");
        this.this$0.callback.complete("0");
    }

    @Override
    public void onFailure(Throwable e) {
        this.this$0.callback.complete("6");
        TWXLogger logger = TWXLogger.INSTANCE;
        Intrinsics.checkNotNull(e);
        logger.error(e.getMessage(), new Object[0]);
    }
}
