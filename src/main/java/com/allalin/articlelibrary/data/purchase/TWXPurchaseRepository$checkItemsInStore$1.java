/*
 * Checks a paywall's purchase options against Google Play in up to two asynchronous product
 * queries chained through BillingCheckListener. query tags each request 0 for subscriptions, 1 for
 * in-app after subscriptions and 2 for in-app alone. All steps share the caller's options list and
 * change it in place: mark sets the type and price of matched options, and finish gives the rest a
 * not-in-store type. A check ends with onBillingSucces or onBillingError; setup failures, failed
 * answers and finish release the client with b().
 */
package com.allalin.articlelibrary.data.purchase;

import U1.ProductDetails;
import U1.b_2;
import U1.d_2;
import U1.g_2;

import com.allalin.articlelibrary.data.purchase.models.TWXNewPurchaseOption;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The store check of TWXPurchaseRepository.checkItemsInStore: once billing is set up it asks for
 * the subscriptions (first response), then the in-app products (second response), or the in-app
 * products alone (third response). Any failing answer ends the check with onBillingError.
 */
public final class TWXPurchaseRepository$checkItemsInStore$1 implements d_2 {
    /**
     * Captured once and passed unchanged to every step; $options is the list that onBillingSucces
     * hands back, so its entries carry the results.
     */
    final TWXPurchaseRepository this$0;
    final b_2 $billingClient;
    final TWXIPurchaseRepository.PurchaseCallback $callback;
    final ArrayList<TWXNewPurchaseOption> $options;
    final boolean $checkSubscriptions;
    final boolean $checkInApp;

    public TWXPurchaseRepository$checkItemsInStore$1(TWXPurchaseRepository repository, b_2 billingClient, TWXIPurchaseRepository.PurchaseCallback callback, ArrayList<TWXNewPurchaseOption> options, boolean checkSubscriptions, boolean checkInApp) {
        this.this$0 = repository;
        this.$billingClient = billingClient;
        this.$callback = callback;
        this.$options = options;
        this.$checkSubscriptions = checkSubscriptions;
        this.$checkInApp = checkInApp;
    }

    @Override
    public void onBillingSetupFinished(g_2 billingResult) {
        // A response code other than 0 is a failed setup; the check stops here with that code and
        // no query runs.
        if (billingResult.a != 0) {
            TWXLogger.INSTANCE.paywallLog("Google In-app Billing setup failed (check)", billingResult.a);
            this.$callback.onBillingError(billingResult.a);
            this.$billingClient.b();
        } else if (this.$checkSubscriptions) {
            query(this, this.this$0, this.$billingClient, this.$callback, this.$options, true, this.$checkInApp, "subs", 0);
        } else if (this.$checkInApp) {
            query(this, this.this$0, this.$billingClient, this.$callback, this.$options, false, true, "inapp", 2);
        } else {
            // With both flags off nothing is asked for, so every option not already typed SUB or
            // IN_APP becomes NOT_IN_STORE_IN_APP.
            finish(this.$billingClient, this.$callback, this.$options, TWXNewPurchaseOption.TWX_PURCHASE_TYPE_NOT_IN_STORE_IN_APP);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A lost connection reports -1 to the callback.
        this.$callback.onBillingError(-1);
    }

    private static void query(TWXPurchaseRepository$checkItemsInStore$1 task, TWXPurchaseRepository repository, b_2 billingClient, TWXIPurchaseRepository.PurchaseCallback callback, ArrayList options, boolean checkSubscriptions, boolean checkInApp, String productType, int kind) {
        // Options without an identifier, and those already typed SUB, are left out; e.g. with
        // options A and B both asked as subs and only A returned, the in-app query then asks for B
        // alone.
        ArrayList<String> productIds = new ArrayList<>();
        for (TWXNewPurchaseOption option : (List<TWXNewPurchaseOption>) options) {
            if (option.getProductIdentifier() != null && option.getType() != TWXNewPurchaseOption.TWX_PURCHASE_TYPE_SUB) {
                productIds.add(option.getProductIdentifier());
            }
        }
        // The answer arrives later on BillingCheckListener; the kind and both flags travel with it
        // so the next step knows where the check stands.
        billingClient.queryProductDetailsAsync(productIds, productType, new BillingCheckListener(task, repository, billingClient, callback, options, checkSubscriptions, checkInApp, kind));
    }

    /** Gives the found options their type and price; false when the answer failed and the check ended. */
    private static boolean mark(b_2 billingClient, TWXIPurchaseRepository.PurchaseCallback callback, ArrayList options, g_2 billingResult, ArrayList details, int type) {
        if (billingResult.a != 0) {
            TWXLogger.INSTANCE.paywallLog("Failed to query the products in Google Play", billingResult.a);
            callback.onBillingError(billingResult.a);
            billingClient.b();
            return false;
        }
        // Every option with the product's identifier is updated, so two options sharing a product
        // both get the type and the store's formatted price; options missing from details keep
        // their old type.
        for (ProductDetails product : (List<ProductDetails>) details) {
            for (TWXNewPurchaseOption option : (List<TWXNewPurchaseOption>) options) {
                if (product.productId.equals(option.getProductIdentifier())) {
                    option.setType(type);
                    option.setPrice(product.formattedPrice);
                }
            }
        }
        return true;
    }

    /** Options the store did not answer for get the not-in-store type; the flag tells if any can be bought. */
    private static void finish(b_2 billingClient, TWXIPurchaseRepository.PurchaseCallback callback, ArrayList options, int notInStoreType) {
        // inStore turns true if at least one option ended typed SUB or IN_APP, whether it was
        // marked in this check or before it.
        boolean inStore = false;
        for (TWXNewPurchaseOption option : (List<TWXNewPurchaseOption>) options) {
            int type = option.getType();
            if (type == TWXNewPurchaseOption.TWX_PURCHASE_TYPE_SUB || type == TWXNewPurchaseOption.TWX_PURCHASE_TYPE_IN_APP) {
                inStore = true;
            } else {
                // The not-in-store type follows the last query asked: NOT_IN_STORE_SUB after
                // subscriptions alone, NOT_IN_STORE_IN_APP otherwise.
                option.setType(notInStoreType);
            }
        }
        billingClient.b();
        callback.onBillingSucces(options, inStore);
    }

    /** The subscriptions' answer; the in-app products are asked for next when checkInApp is set. */
    public static void handleFirstResponse(TWXPurchaseRepository$checkItemsInStore$1 task, TWXPurchaseRepository repository, b_2 billingClient, TWXIPurchaseRepository.PurchaseCallback callback, ArrayList options, boolean checkSubscriptions, boolean checkInApp, g_2 billingResult, ArrayList details) {
        if (!mark(billingClient, callback, options, billingResult, details, TWXNewPurchaseOption.TWX_PURCHASE_TYPE_SUB)) {
            return;
        }
        if (checkInApp) {
            // Passes kind 1 so the second answer finishes with the in-app not-in-store type.
            query(task, repository, billingClient, callback, options, checkSubscriptions, true, "inapp", 1);
        } else {
            finish(billingClient, callback, options, TWXNewPurchaseOption.TWX_PURCHASE_TYPE_NOT_IN_STORE_SUB);
        }
    }

    /** The in-app products' answer after the subscriptions'. */
    public static void handleSecondResponse(TWXPurchaseRepository$checkItemsInStore$1 task, TWXPurchaseRepository repository, b_2 billingClient, TWXIPurchaseRepository.PurchaseCallback callback, ArrayList options, boolean checkSubscriptions, boolean checkInApp, g_2 billingResult, ArrayList details) {
        if (mark(billingClient, callback, options, billingResult, details, TWXNewPurchaseOption.TWX_PURCHASE_TYPE_IN_APP)) {
            finish(billingClient, callback, options, TWXNewPurchaseOption.TWX_PURCHASE_TYPE_NOT_IN_STORE_IN_APP);
        }
    }

    /** The in-app products' answer when no subscriptions were asked for. */
    public static void handleThirdResponse(TWXPurchaseRepository$checkItemsInStore$1 task, TWXPurchaseRepository repository, b_2 billingClient, TWXIPurchaseRepository.PurchaseCallback callback, ArrayList options, boolean checkSubscriptions, boolean checkInApp, g_2 billingResult, ArrayList details) {
        // Answers the same way as the second response: matched options become IN_APP, the rest
        // NOT_IN_STORE_IN_APP.
        handleSecondResponse(task, repository, billingClient, callback, options, checkSubscriptions, checkInApp, billingResult, details);
    }
}
