/*
 * Reads the user's active subscriptions from Google Play Billing and reports them as a JSON
 * string. start() builds the billing client with this object as listener, stores it in
 * mBillingClient and begins connecting. onBillingSetupFinished then queries purchases of type
 * "subs", and the result handler turns each purchased subscription product into a JSON object. The
 * completion callback receives the indented JSON array on success. It receives null on setup
 * failure, query failure, disconnection, a start-up exception or any exception while building the
 * JSON.
 */
package com.allalin.articlelibrary.data.purchase;

import A5.f_2;

import B0.Y;

import N2.e3_2;

import U1.b_2;
import U1.d_2;
import U1.g_2;
import U1.n_2;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.allalin.articlelibrary.data.callbacks.TWXCallbackCompletion;
import com.allalin.articlelibrary.kits.TWXDateKit;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TWXGetSubscriptionsInfo implements n_2, d_2 {
    private final TWXCallbackCompletion callback;
    private final Context context;
    /**
     * Null until start() runs; getActiveSubscriptions depends on it being set.
     */
    private b_2 mBillingClient;

    public TWXGetSubscriptionsInfo(TWXCallbackCompletion callback, Context context) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
        this.context = context;
    }

    // Entry point for the result of the subscriptions query.
    public static void onActiveSubscriptionsResult(TWXGetSubscriptionsInfo info, g_2 billingResult, List subscriptions) {
        getActiveSubscriptions$lambda$0(info, billingResult, subscriptions);
    }

    /**
     * Only valid after start() has set the client, otherwise checkNotNull throws; it is called
     * only from a successful setup.
     */
    private final void getActiveSubscriptions() {
        f_2 paramsBuilder = new f_2();
        paramsBuilder.a = "subs";
        e3_2 params = paramsBuilder.f();
        b_2 billingClient = this.mBillingClient;
        Intrinsics.checkNotNull(billingClient);
        billingClient.e(params, new Y(9, this));
    }

    private static final void getActiveSubscriptions$lambda$0(TWXGetSubscriptionsInfo info, g_2 billingResult, List subscriptions) {
        String state;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            TWXLogger.INSTANCE.info("Received active subscriptions history from Google Play ");
            TWXLogger.INSTANCE.info("Number of active subscriptions: " + subscriptions.size());
            try {
                JSONArray array = new JSONArray();
                // One JSON object is built per product id in each purchase, so a purchase covering
                // two products yields two entries.
                for (Purchase purchase : (List<Purchase>) subscriptions) {
                    for (String productId : (ArrayList<String>) purchase.a()) {
                        // A signup time of 0 or less is replaced by TWXDateKit's current Unix
                        // timestamp; for example, c() returning 0 stores the time of this call
                        // instead.
                        long purchasedOn = purchase.c() > 0 ? purchase.c() : TWXDateKit.INSTANCE.getUnixTimestamp();
                        JSONObject object = new JSONObject();
                        object.put("product_identifier", productId);
                        object.put("purchased_on", purchasedOn);
                        object.put("receipt", purchase.a);
                        object.put("auto_renewal", purchase.d());
                        Intrinsics.checkNotNull(productId);
                        // The match is case-sensitive, so "internal.test" in any other casing is
                        // not flagged as sandbox.
                        if (StringsKt.contains(productId, "internal.test", false)) {
                            object.put("is_sandbox_transaction", true);
                        } else {
                            object.put("is_sandbox_transaction", false);
                        }
                        // Only purchases in state 1 (logged below as PURCHASED) enter the array;
                        // objects for other states are still built and logged but left out.
                        if (purchase.b() == 1) {
                            array.put(object);
                        }
                        // The object is already in the array, and later puts still show in the
                        // output because the array holds this same object.
                        JSONObject parsedJson = purchase.c;
                        String orderId = parsedJson.optString("orderId");
                        if (TextUtils.isEmpty(orderId)) {
                            orderId = null;
                        }
                        // In org.json, putting a null value removes the key, so an empty or absent
                        // orderId leaves the entry with no order_id at all.
                        object.put("order_id", orderId);
                        int purchaseState = purchase.b();
                        if (purchaseState == 0) {
                            state = "UNKNOWN";
                        } else {
                            // Maps 1 to PURCHASED, 2 to PENDING and any other non-zero state to
                            // INVALID; the label is used only for logging.
                            state = purchaseState != 1 ? purchaseState != 2 ? "INVALID" : "PENDING" : "PURCHASED";
                        }
                        TWXLogger logger = TWXLogger.INSTANCE;
                        logger.info("- Active subscription: " + productId + " - subscription state: " + state + " - signup time (not autorenewal): " + new Date(purchase.c()) + " - isAutoRenewing: " + purchase.d());
                    }
                }
                // toString(4) indents nested values by four spaces; with no purchased
                // subscriptions the callback gets an empty array string.
                info.callback.complete(array.toString(4));
            } catch (Exception e) {
                info.callback.complete(null);
            }
        } else {
            TWXLogger.INSTANCE.error("Failed to query subscriptions history from Google Play: " + billingResult.b);
            b_2 billingClient = info.mBillingClient;
            if (billingClient != null) {
                billingClient.b();
            }
            info.callback.complete(null);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        this.callback.complete(null);
    }

    @Override
    public void onBillingSetupFinished(g_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            TWXLogger.INSTANCE.info("Google In-app Billing is set up OK");
            getActiveSubscriptions();
            return;
        }
        // On setup failure the callback is completed first, and b() is called on the client only
        // afterwards.
        TWXLogger.INSTANCE.paywallLog("Google In-app Billing setup failed", responseCode);
        this.callback.complete(null);
        b_2 billingClient = this.mBillingClient;
        if (billingClient != null) {
            Intrinsics.checkNotNull(billingClient);
            billingClient.b();
        }
    }

    @Override
    public void onPurchasesUpdated(g_2 billingResult, List<? extends Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        TWXLogger.INSTANCE.info("PURCHASES UPDATED");
    }

    public final void start() {
        TWXLogger.INSTANCE.info("Start restoring subscriptions");
        try {
            U1.a_2 clientBuilder = new U1.a_2(this.context);
            clientBuilder.b = new s4.b_2(16);
            clientBuilder.c = this;
            U1.c_2 client = clientBuilder.a();
            this.mBillingClient = client;
            // f receives this object, which implements the setup and disconnection callbacks
            // below.
            client.f(this);
        } catch (Exception e) {
            TWXLogger.INSTANCE.error(e);
            this.callback.complete(null);
        }
    }
}
