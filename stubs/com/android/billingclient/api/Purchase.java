// Stands in for Google Play Billing's Purchase (com.android.billingclient.api), with its shrunk member names.
package com.android.billingclient.api;

public class Purchase {
    /** originalJson: the purchase as the store gave it */
    public final String a;

    public Purchase(String originalJson) {
        this.a = originalJson;
    }
}
