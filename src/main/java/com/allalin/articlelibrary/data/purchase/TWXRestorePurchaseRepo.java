/*
 * Restores a user's Google Play purchases for one project through a fixed chain of asynchronous
 * steps. start() builds and connects the billing client, and a successful setup queries "inapp"
 * purchases. That result is uploaded with PurchaseCalls.purchaseHistory, the upload's success
 * callback triggers the "subs" query, and that result is uploaded in turn. The shared completion
 * callback receives NO_PURCHASES_RESTORED when both lists are empty and the setup response code as
 * text on setup failure. It receives "6" on query failures or a start-up exception, and null on
 * disconnection.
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

import com.android.billingclient.api.Purchase;
import com.allalin.articlelibrary.data.callbacks.TWXCallbackCompletion;
import com.allalin.articlelibrary.data.retrofit.calls.PurchaseCalls;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.kits.core.TWXLogger;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TWXRestorePurchaseRepo implements n_2, d_2 {
    public static final Companion Companion = new Companion(null);
    public static final String NO_PURCHASES_RESTORED = "No previous purchases were restored";
    private final Context context;
    /**
     * Package-private so the upload callbacks in this package can complete the restore.
     */
    final TWXCallbackCompletion callback;
    /**
     * Set by start(); both query methods require it and throw via checkNotNull if start() has not
     * run.
     */
    private b_2 mBillingClient;
    private final TWXProject project;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TWXRestorePurchaseRepo(TWXCallbackCompletion callback, TWXProject project, Context context) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
        this.project = project;
        this.context = context;
    }

    // Entry point for the result of the in-app purchases query.
    public static void onPurchasesResult(TWXRestorePurchaseRepo repo, g_2 billingResult, List purchases) {
        getActivePurchasesAndSubscriptions$lambda$0(repo, billingResult, purchases);
    }

    // Entry point for the result of the subscriptions query.
    public static void onSubscriptionsResult(List purchases, TWXRestorePurchaseRepo repo, g_2 billingResult, List subscriptions) {
        getActiveSubscriptions$lambda$1(purchases, repo, billingResult, subscriptions);
    }

    /**
     * purchases is the in-app list from the first step, handed to the query listener together with
     * this repo so the subscriptions result can be judged against it.
     */
    final void getActiveSubscriptions(List<Purchase> purchases) {
        f_2 paramsBuilder = new f_2();
        paramsBuilder.a = "subs";
        e3_2 params = paramsBuilder.f();
        b_2 billingClient = this.mBillingClient;
        Intrinsics.checkNotNull(billingClient);
        billingClient.e(params, new B0.n_2(purchases, 8, this));
    }

    private final void getActivePurchasesAndSubscriptions() {
        f_2 paramsBuilder = new f_2();
        paramsBuilder.a = "inapp";
        e3_2 params = paramsBuilder.f();
        b_2 billingClient = this.mBillingClient;
        Intrinsics.checkNotNull(billingClient);
        billingClient.e(params, new Y(10, this));
    }

    private static final void getActivePurchasesAndSubscriptions$lambda$0(TWXRestorePurchaseRepo repo, g_2 billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            TWXLogger.INSTANCE.info("Received the purchases history from Google Play");
            TWXLogger.INSTANCE.info("Number of purchases: " + purchases.size());
            // The reply to this upload, not this method, starts the subscriptions query, so a
            // failed upload ends the chain without querying subscriptions.
            PurchaseCalls.INSTANCE.purchaseHistory(repo.context, repo.project, purchases, "inapp", new TWXRestorePurchaseRepo$getActivePurchasesAndSubscriptions$1$1(repo, purchases));
            return;
        }
        TWXLogger.INSTANCE.info("Failed to receive the app purchases history from Google Play, error " + responseCode);
        // On failure b() is called on the client, if one exists, before the callback gets "6".
        b_2 billingClient = repo.mBillingClient;
        if (billingClient != null) {
            Intrinsics.checkNotNull(billingClient);
            billingClient.b();
        }
        repo.callback.complete("6");
    }

    private static final void getActiveSubscriptions$lambda$1(List purchases, TWXRestorePurchaseRepo repo, g_2 billingResult, List subscriptions) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(subscriptions, "subscriptions");
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            TWXLogger.INSTANCE.info("Received the subscription history from Google Play");
            TWXLogger.INSTANCE.info("Number of subscriptions: " + subscriptions.size());
            // Subscriptions are uploaded when either list is non-empty; for example, 0 in-app
            // purchases and 2 subscriptions still upload the 2, and only 0 and 0 restores nothing.
            if (!purchases.isEmpty() || subscriptions.size() != 0) {
                // Only the subscriptions list is sent here, tagged "subs"; the in-app list was
                // already uploaded in the first step.
                PurchaseCalls.INSTANCE.purchaseHistory(repo.context, repo.project, subscriptions, "subs", new TWXRestorePurchaseRepo$getActiveSubscriptions$1$1(repo));
            } else {
                repo.callback.complete(NO_PURCHASES_RESTORED);
                // This early return skips the b() call at the end, which both the upload branch
                // and the failure branch reach.
                return;
            }
        } else {
            TWXLogger.INSTANCE.paywallLog("Failed to receive the subscriptions history from Google Play", responseCode);
            repo.callback.complete("6");
        }
        b_2 billingClient = repo.mBillingClient;
        if (billingClient != null) {
            Intrinsics.checkNotNull(billingClient);
            billingClient.b();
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
            getActivePurchasesAndSubscriptions();
        } else {
            TWXLogger.INSTANCE.paywallLog("Google In-app Billing setup failed (restore)", responseCode);
            TWXCallbackCompletion completion = this.callback;
            // The raw response code becomes the result; for example, code 3 completes with "3".
            String result = String.valueOf(billingResult.a);
            completion.complete(result);
            b_2 billingClient = this.mBillingClient;
            if (billingClient != null) {
                Intrinsics.checkNotNull(billingClient);
                billingClient.b();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(g_2 billingResult, List<? extends Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        TWXLogger.INSTANCE.info("PURCHASES UPDATED");
    }

    /**
     * Begins the chain and replaces mBillingClient with a newly built client each time it is
     * called.
     */
    public final void start() {
        TWXLogger.INSTANCE.info("Start restoring purchases and subscriptions");
        try {
            U1.a_2 clientBuilder = new U1.a_2(this.context);
            clientBuilder.b = new s4.b_2(16);
            clientBuilder.c = this;
            U1.c_2 client = clientBuilder.a();
            this.mBillingClient = client;
            client.f(this);
        } catch (Exception e) {
            // A failure while building or connecting completes with "6", the same value the query
            // failures use.
            TWXLogger.INSTANCE.error(e);
            this.callback.complete("6");
        }
    }
}
