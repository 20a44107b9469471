package com.allalin.articlelibrary.data.purchase;

import U1.b_2;
import U1.d_2;
import U1.g_2;
import U1.n_2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.allalin.articlelibrary.data.purchase.models.TWXNewPurchaseOption;
import com.allalin.articlelibrary.data.retrofit.calls.PurchaseCalls;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXDuration;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The store side of the paywall: builds the purchase options of a collection or content item,
 * checks them in Google Play, starts a purchase and records a bought item. Only purchases that the
 * store reports as PURCHASED are recorded.
 */
public final class TWXPurchaseRepository implements TWXIPurchaseRepository, n_2 {
    private b_2 mBillingClient;
    private PurchaseCallback purchaseCallback;
    private TWXNewPurchaseOption purchaseOption;

    static String productType(TWXNewPurchaseOption option) {
        return option.getType() == TWXNewPurchaseOption.TWX_PURCHASE_TYPE_SUB ? "subs" : "inapp";
    }

    private b_2 newClient(Context context) {
        U1.a_2 clientBuilder = new U1.a_2(context);
        clientBuilder.b = new s4.b_2(16);
        clientBuilder.c = this;
        return clientBuilder.a();
    }

    /**
     * Looks the option's product up in the store and starts its purchase flow. The outcome reaches
     * the callback's onPurchasesUpdated; a product the store does not sell gives onBillingError(4).
     */
    @Override
    public void buyItem(Activity activity, PurchaseCallback callback, TWXNewPurchaseOption option) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(option, "option");
        this.purchaseCallback = callback;
        this.purchaseOption = option;
        U1.c_2 client = (U1.c_2) newClient(activity);
        this.mBillingClient = client;
        client.f(new d_2() {
            @Override
            public void onBillingSetupFinished(g_2 billingResult) {
                if (billingResult.a != 0) {
                    TWXLogger.INSTANCE.paywallLog("Google In-app Billing setup failed (buy)", billingResult.a);
                    callback.onBillingError(billingResult.a);
                    client.b();
                    return;
                }
                client.queryProductDetailsAsync(Collections.singletonList(option.getProductIdentifier()), productType(option), (result, details) -> {
                    g_2 launched = result;
                    if (result.a == 0 && details.isEmpty()) {
                        launched = new g_2(4, "Item unavailable");
                    } else if (result.a == 0) {
                        launched = client.launchBillingFlow(activity, (U1.ProductDetails) details.get(0));
                    }
                    if (launched.a != 0) {
                        callback.onBillingError(launched.a);
                        client.b();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                callback.onBillingError(-1);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(g_2 billingResult, List<? extends Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        TWXLogger.INSTANCE.info("PURCHASES UPDATED");
        if (this.purchaseCallback != null) {
            this.purchaseCallback.onPurchasesUpdated(billingResult.a, purchases == null ? new ArrayList<Purchase>() : purchases, this.purchaseOption);
        }
        if (this.mBillingClient != null) {
            this.mBillingClient.b();
        }
    }

    /**
     * Asks the store for the options' products: subscriptions when checkSubscriptions is set, then
     * in-app products when checkInApp is set. The options get their type and price from the answer.
     */
    @Override
    public void checkItemsInStore(Context context, PurchaseCallback callback, ArrayList<TWXNewPurchaseOption> options, boolean checkSubscriptions, boolean checkInApp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(options, "options");
        b_2 client = newClient(context);
        ((U1.c_2) client).f(new TWXPurchaseRepository$checkItemsInStore$1(this, client, callback, options, checkSubscriptions, checkInApp));
    }

    /** The collection's own product, then one subscription per duration that has a product. */
    @Override
    public ArrayList<TWXNewPurchaseOption> getPurchaseOptionsForCollection(TWXCollection collection, List<TWXDuration> durations) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        ArrayList<TWXNewPurchaseOption> options = new ArrayList<>();
        if (!TextUtils.isEmpty(collection.getProductIdentifier())) {
            options.add(TWXNewPurchaseOption.Companion.optionWithCollection(collection.getTitle(), collection.getProductIdentifier(), collection.getId(), collection.getPurchaseTitle(), collection.getPurchaseInfo()));
        }
        options.addAll(getPurchaseOptionsForProject(collection, durations));
        return options;
    }

    /** The item's own product, then the options of its collection. */
    @Override
    public ArrayList<TWXNewPurchaseOption> getPurchaseOptionsForContentItem(TWXCollection collection, TWXContentItem contentItem, List<TWXDuration> durations) {
        Intrinsics.checkNotNullParameter(contentItem, "contentItem");
        ArrayList<TWXNewPurchaseOption> options = new ArrayList<>();
        if (!TextUtils.isEmpty(contentItem.getProductIdentifier())) {
            options.add(TWXNewPurchaseOption.Companion.optionWithContentItem(contentItem.getTitle(), contentItem.getProductIdentifier(), contentItem.getId(), contentItem.getPurchaseTitle(), contentItem.getPurchaseInfo()));
        }
        if (collection != null) {
            options.addAll(getPurchaseOptionsForCollection(collection, durations));
        }
        return options;
    }

    /** The project's subscriptions, one per duration that has a product, for the collection. */
    @Override
    public ArrayList<TWXNewPurchaseOption> getPurchaseOptionsForProject(TWXCollection collection, List<TWXDuration> durations) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        ArrayList<TWXNewPurchaseOption> options = new ArrayList<>();
        if (durations != null) {
            for (TWXDuration duration : durations) {
                if (!TextUtils.isEmpty(duration.getProductIdentifier())) {
                    options.add(TWXNewPurchaseOption.Companion.optionWithDuration(duration.getTitle(), duration.getProductIdentifier(), collection.getId(), duration.getSummary()));
                }
            }
        }
        return options;
    }

    /**
     * Records the option as bought when a purchase of its product is in the PURCHASED state: the
     * purchase goes to the platform, and once it is accepted the item is saved. Pending or other
     * purchases record nothing.
     */
    @Override
    public void itemWasBought(Activity activity, List<? extends Purchase> purchases, TWXNewPurchaseOption option, TWXProject project) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(project, "project");
        ArrayList<Purchase> bought = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.b() == 1 && purchase.a().contains(option.getProductIdentifier())) {
                    bought.add(purchase);
                }
            }
        }
        if (bought.isEmpty()) {
            TWXLogger.INSTANCE.info("No purchased state for " + option.getProductIdentifier());
            return;
        }
        PurchaseCalls.INSTANCE.purchaseHistory(activity, project, bought, productType(option), new TWXPurchaseRepository$itemWasBought$3(activity.getApplicationContext(), option, project.getId(), this));
    }
}
