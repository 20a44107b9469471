/*
 * Bridges a billing-details response to one of three static handlers on
 * TWXPurchaseRepository$checkItemsInStore$1. The constructor captures the check task, repository,
 * billing client, callback, options list and two flags. e() then passes all of them unchanged,
 * plus the billing result and details list it receives, to the handler that kind selects. All
 * fields are final, so one instance always routes to the same handler.
 */
package com.allalin.articlelibrary.data.purchase;

import U1.b_2;
import U1.g_2;
import U1.l_2;

import java.util.ArrayList;

public final class BillingCheckListener implements l_2 {
    public final TWXIPurchaseRepository.PurchaseCallback callback;
    public final b_2 billingClient;
    public final TWXPurchaseRepository$checkItemsInStore$1 checkTask;
    public final boolean firstFlag;
    // Selects which response handler e() forwards to.
    public final int kind;
    /**
     * A raw ArrayList, handed to the handler exactly as received.
     */
    public final ArrayList options;
    public final TWXPurchaseRepository repository;
    public final boolean secondFlag;

    public BillingCheckListener(TWXPurchaseRepository$checkItemsInStore$1 checkTask, TWXPurchaseRepository repository, b_2 billingClient, TWXIPurchaseRepository.PurchaseCallback callback, ArrayList options, boolean firstFlag, boolean secondFlag, int kind) {
        this.kind = kind;
        this.checkTask = checkTask;
        this.repository = repository;
        this.billingClient = billingClient;
        this.callback = callback;
        this.options = options;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void e(g_2 billingResult, ArrayList details) {
        // kind 0 picks the first handler and 1 the second; every other value, including negatives,
        // falls through to the third.
        switch (this.kind) {
            case 0:
                TWXPurchaseRepository$checkItemsInStore$1.handleFirstResponse(this.checkTask, this.repository, this.billingClient, this.callback, this.options, this.firstFlag, this.secondFlag, billingResult, details);
                return;
            case 1:
                TWXPurchaseRepository$checkItemsInStore$1.handleSecondResponse(this.checkTask, this.repository, this.billingClient, this.callback, this.options, this.firstFlag, this.secondFlag, billingResult, details);
                return;
            default:
                TWXPurchaseRepository$checkItemsInStore$1.handleThirdResponse(this.checkTask, this.repository, this.billingClient, this.callback, this.options, this.firstFlag, this.secondFlag, billingResult, details);
                return;
        }
    }
}
