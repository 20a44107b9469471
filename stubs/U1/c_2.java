/*
 * Stand-in for the store behind Play Billing's BillingClientImpl (shrunk name). Setup answers OK; every query answers
 * OK with what the store holds, and it holds nothing: no product and no purchase. Only a test's own call to
 * addProduct or addPurchase puts something in it; no main code calls them. A purchase flow answers OK and reports
 * the purchases of that product that a test added, so nothing is ever bought here.
 */
package U1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import N2.e3_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class c_2 extends b_2 {
    private static final List<ProductDetails> PRODUCTS = new CopyOnWriteArrayList<>();
    private static final Map<String, List<Purchase>> PURCHASES = new ConcurrentHashMap<>();
    private static volatile int setupResponseCode = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final n_2 purchasesListener;
    private boolean connected;

    c_2(n_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests: puts a product in the store. */
    public static void addProduct(ProductDetails product) {
        PRODUCTS.add(product);
    }

    /** For tests: records a purchase of the product type ("inapp" or "subs"). */
    public static void addPurchase(String productType, Purchase purchase) {
        PURCHASES.computeIfAbsent(productType, type -> new CopyOnWriteArrayList<>()).add(purchase);
    }

    /** For tests: the code the next setups answer (3 is BILLING_UNAVAILABLE). */
    public static void setSetupResponseCode(int code) {
        setupResponseCode = code;
    }

    /** For tests: empties the store. */
    public static void reset() {
        PRODUCTS.clear();
        PURCHASES.clear();
        setupResponseCode = 0;
    }

    /** startConnection: the listener hears the setup result on the main thread. */
    public void f(d_2 listener) {
        int code = setupResponseCode;
        this.connected = code == 0;
        this.main.post(() -> listener.onBillingSetupFinished(new g_2(code, code == 0 ? "" : "Billing unavailable")));
    }

    @Override
    public void b() {
        this.connected = false;
    }

    @Override
    public void e(e3_2 params, PurchasesResponseListener listener) {
        g_2 result = result();
        ArrayList<Purchase> owned = new ArrayList<>();
        if (result.a == 0) {
            List<Purchase> purchases = PURCHASES.get(params.productType);
            if (purchases != null) {
                owned.addAll(purchases);
            }
        }
        this.main.post(() -> listener.onQueryPurchasesResponse(result, owned));
    }

    @Override
    public void queryProductDetailsAsync(List<String> productIds, String productType, l_2 listener) {
        g_2 result = result();
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (ProductDetails product : PRODUCTS) {
            if (result.a == 0 && product.productType.equals(productType) && productIds.contains(product.productId)) {
                found.add(product);
            }
        }
        this.main.post(() -> listener.e(result, found));
    }

    @Override
    public g_2 launchBillingFlow(Activity activity, ProductDetails product) {
        g_2 result = result();
        if (result.a != 0) {
            return result;
        }
        ArrayList<Purchase> bought = new ArrayList<>();
        List<Purchase> purchases = PURCHASES.get(product.productType);
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.a().contains(product.productId)) {
                    bought.add(purchase);
                }
            }
        }
        this.main.post(() -> this.purchasesListener.onPurchasesUpdated(new g_2(0, ""), bought));
        return result;
    }

    private g_2 result() {
        return this.connected ? new g_2(0, "") : new g_2(-1, "Service disconnected");
    }
}
