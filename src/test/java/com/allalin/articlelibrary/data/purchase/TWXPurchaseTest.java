/*
 * Tests four flows against a platform server started for each test: restoring purchases, listing
 * active subscriptions, building purchase options, and checking and buying them in the store.
 * c_2.reset is called before and after every test, and @After closes the database. restore and
 * subscriptionsInfo start an asynchronous call and block until its callback writes something other
 * than the "pending" marker. The options test records each callback in a list and waits for the
 * list to grow by one.
 */
package com.allalin.articlelibrary.data.purchase;

import static com.allalin.articlelibrary.TestPlatform.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.allalin.articlelibrary.TestPlatform;
import com.allalin.articlelibrary.data.purchase.models.TWXNewPurchaseOption;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXDuration;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import U1.ProductDetails;
import U1.c_2;
import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class TWXPurchaseTest {
    private PlatformServer server;
    private Context context;
    private final TWXProject project = new TWXProject();

    @Before
    public void startStoreAndPlatform() throws Exception {
        c_2.reset();
        context = RuntimeEnvironment.getApplication();
        server = TestPlatform.start(context);
        project.setId("sample-project");
    }

    @After
    public void stop() {
        server.stop();
        c_2.reset();
        TWXDatabaseHelper.INSTANCE.closeDatabase();
    }

    /**
     * Builds a purchase from JSON with order id "GPA." plus the product id, a fixed purchase time,
     * and the given purchaseState. For example, purchase("yearly", 0) yields order id GPA.yearly,
     * and later purchased_on reads 1700000000000.
     */
    private static Purchase purchase(String productId, int jsonState) {
        return new Purchase("{\"orderId\":\"GPA." + productId + "\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":1700000000000,\"purchaseState\":" + jsonState + ",\"autoRenewing\":true}");
    }

    private String restore() {
        AtomicReference<String> result = new AtomicReference<>("pending");
        new TWXRestorePurchaseRepo(value -> result.set(value), project, context).start();
        await(() -> !"pending".equals(result.get()));
        return result.get();
    }

    private String subscriptionsInfo() {
        AtomicReference<String> result = new AtomicReference<>("pending");
        new TWXGetSubscriptionsInfo(value -> result.set(value), context).start();
        // A null result also ends the wait, since null differs from "pending"; the setup failure
        // case below depends on this.
        await(() -> !"pending".equals(result.get()));
        return result.get();
    }

    @Test
    public void restorePostsTheStorePurchasesAndTellsWhenThereAreNone() throws Exception {
        // With nothing to restore, the repository still posts an empty transactions array, and
        // that post is the only request.
        assertEquals(TWXRestorePurchaseRepo.NO_PURCHASES_RESTORED, restore());
        Map<String, String> posted = server.received.get(0);
        assertEquals("distribution/purchase/sample-project", posted.get("path"));
        assertEquals(0, new JSONArray(posted.get("transactions")).length());
        assertEquals(1, server.received.size());

        c_2.addPurchase("subs", purchase("internal.test.monthly", 0));
        assertEquals("0", restore());
        // This restore adds two requests to the earlier one, and the last of them carries the
        // subscription's product id.
        assertEquals(3, server.received.size());
        assertTrue(server.received.get(2).get("transactions").contains("internal.test.monthly"));

        // a store that cannot be reached reports its setup code; a project the platform does not know fails the post
        c_2.setSetupResponseCode(3);
        // The setup code comes back as the result text.
        assertEquals("3", restore());
        c_2.setSetupResponseCode(0);
        project.setId("missing");
        // With an unknown project the post fails, and the result is "6".
        assertEquals("6", restore());
    }

    @Test
    public void subscriptionsInfoListsOnlyPurchasedSubscriptions() throws Exception {
        // No purchases give an empty JSON array, not null.
        assertEquals("[]", subscriptionsInfo());

        c_2.addPurchase("subs", purchase("yearly", 0));
        c_2.addPurchase("subs", purchase("monthly", 4));
        c_2.addPurchase("inapp", purchase("issue-1", 0));
        // Only yearly qualifies, because monthly has purchaseState 4 and issue-1 is an inapp
        // purchase, not a subscription.
        JSONArray active = new JSONArray(subscriptionsInfo());
        assertEquals(1, active.length());
        assertEquals("yearly", active.getJSONObject(0).getString("product_identifier"));
        assertEquals("GPA.yearly", active.getJSONObject(0).getString("order_id"));
        // purchased_on is the purchaseTime in milliseconds, unchanged.
        assertEquals(1700000000000L, active.getJSONObject(0).getLong("purchased_on"));
        assertFalse(active.getJSONObject(0).getBoolean("is_sandbox_transaction"));

        c_2.setSetupResponseCode(3);
        // When setup answers 3, the result is null.
        assertNull(subscriptionsInfo());
    }

    private static List<TWXDuration> durations() {
        TWXDuration monthly = new TWXDuration();
        monthly.setProductIdentifier("monthly");
        monthly.setTitle("Monthly");
        // The second duration has no product identifier and adds no option, so the item, the
        // collection and monthly make three options.
        return List.of(monthly, new TWXDuration());
    }

    @Test
    public void optionsCarryTheirIdsAndTheStoreCheckTypesThem() {
        TWXCollection collection = new TWXCollection();
        collection.setId("c1");
        collection.setProductIdentifier("collection-c1");
        TWXContentItem item = new TWXContentItem();
        item.setId("i1");
        item.setProductIdentifier("item-i1");
        item.setPurchaseTitle("Buy the item");
        TWXPurchaseRepository repository = new TWXPurchaseRepository();
        ArrayList<TWXNewPurchaseOption> options = repository.getPurchaseOptionsForContentItem(collection, item, durations());
        assertEquals(3, options.size());
        assertEquals("i1", options.get(0).getCollectionOrContentItemID());
        assertEquals("Buy the item", options.get(0).getPurchaseTitle());
        assertEquals("c1", options.get(1).getCollectionOrContentItemID());
        assertEquals("monthly", options.get(2).getProductIdentifier());
        // Before any store check, an option has no purchase info and its price reads "Not
        // available".
        assertEquals("", options.get(2).getPurchaseInfo());
        assertEquals("Not available", options.get(2).getPrice());

        List<Object> outcome = new ArrayList<>();
        // Each callback appends one value: the response code on error, the in-store flag on
        // success, and the purchase list on update. The test waits on the list size.
        TWXIPurchaseRepository.PurchaseCallback callback = new TWXIPurchaseRepository.PurchaseCallback() {
            @Override
            public void onBillingError(int responseCode) {
                outcome.add(responseCode);
            }

            @Override
            public void onBillingSucces(ArrayList<TWXNewPurchaseOption> checked, boolean inStore) {
                outcome.add(inStore);
            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<? extends Purchase> purchases, TWXNewPurchaseOption option) {
                outcome.add(purchases);
            }
        };
        // an empty store sells nothing
        repository.checkItemsInStore(context, callback, options, true, true);
        await(() -> outcome.size() == 1);
        // Nothing is found, so success reports false, and even the monthly option is typed as an
        // in-app item that is not in the store.
        assertEquals(false, outcome.get(0));
        assertEquals(TWXNewPurchaseOption.TWX_PURCHASE_TYPE_NOT_IN_STORE_IN_APP, options.get(2).getType());

        c_2.addProduct(new ProductDetails("monthly", "subs", "€4.99"));
        c_2.addProduct(new ProductDetails("item-i1", "inapp", "€1.99"));
        // The options are rebuilt because the first check overwrote their types and prices.
        options = repository.getPurchaseOptionsForContentItem(collection, item, durations());
        repository.checkItemsInStore(context, callback, options, true, true);
        await(() -> outcome.size() == 2);
        assertEquals(true, outcome.get(1));
        assertEquals(TWXNewPurchaseOption.TWX_PURCHASE_TYPE_IN_APP, options.get(0).getType());
        assertEquals("€1.99", options.get(0).getPrice());
        // collection-c1 is not among the added products, so the collection option stays typed as
        // not in the store.
        assertEquals(TWXNewPurchaseOption.TWX_PURCHASE_TYPE_NOT_IN_STORE_IN_APP, options.get(1).getType());
        assertEquals(TWXNewPurchaseOption.TWX_PURCHASE_TYPE_SUB, options.get(2).getType());

        // subscriptions alone: what is not found is a subscription not in the store
        ArrayList<TWXNewPurchaseOption> subscriptions = repository.getPurchaseOptionsForProject(collection, List.of(durations().get(0), durations().get(0)));
        // Renamed so that this second copy matches no product in the store.
        subscriptions.get(1).setProductIdentifier("weekly");
        repository.checkItemsInStore(context, callback, subscriptions, true, false);
        await(() -> outcome.size() == 3);
        assertEquals(TWXNewPurchaseOption.TWX_PURCHASE_TYPE_NOT_IN_STORE_SUB, subscriptions.get(1).getType());

        // buying answers OK with nothing bought, and a product the store does not sell is an error
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Buying the item answers through onPurchasesUpdated with an empty purchase list.
        repository.buyItem(activity, callback, options.get(0));
        await(() -> outcome.size() == 4);
        assertEquals(List.of(), outcome.get(3));
        repository.buyItem(activity, callback, options.get(1));
        await(() -> outcome.size() == 5);
        // The collection's product is not sold, so buying it ends in onBillingError with code 4.
        assertEquals(4, outcome.get(4));
    }
}
