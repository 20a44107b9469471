/*
 * Stand-in for Play Billing's Purchase (billing is not served; the members keep their shrunk names): a purchase
 * read from the store's JSON. `a` is that JSON, `c` the parsed object.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import purchases.PurchaseItem;

public class Purchase implements PurchaseItem {
    public final String a;
    public final JSONObject c;

    public Purchase(String originalJson) {
        this.a = originalJson;
        try {
            this.c = new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The product ids: "productIds", or the single "productId". */
    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = this.c.optJSONArray("productIds");
        if (ids != null) {
            for (int index = 0; index < ids.length(); index++) {
                products.add(ids.optString(index));
            }
        } else if (this.c.has("productId")) {
            products.add(this.c.optString("productId"));
        }
        return products;
    }

    /** 1 PURCHASED, 2 PENDING, 0 unspecified; the JSON's "purchaseState" is 0 for purchased and 4 for pending. */
    public int b() {
        switch (this.c.optInt("purchaseState", 1)) {
            case 0:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    /** Purchase time in milliseconds. */
    public long c() {
        return this.c.optLong("purchaseTime");
    }

    public boolean d() {
        return this.c.optBoolean("autoRenewing");
    }

    @Override
    public String getToken() {
        return this.c.optString("purchaseToken");
    }
}
