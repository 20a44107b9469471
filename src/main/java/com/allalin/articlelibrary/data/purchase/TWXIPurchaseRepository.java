/*
 * Declares the purchase repository contract. It covers building purchase options for a collection,
 * a content item or a project from a list of durations, checking options against the store,
 * starting a purchase from an activity and recording purchases once bought. Store outcomes come
 * back through PurchaseCallback in one of three forms: an error response code, a success carrying
 * the options list and a flag, or a purchases update tied to an option.
 */
package com.allalin.articlelibrary.data.purchase;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.allalin.articlelibrary.data.purchase.models.TWXNewPurchaseOption;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXDuration;
import com.allalin.articlelibrary.data.room.models.TWXProject;

import java.util.ArrayList;
import java.util.List;

public interface TWXIPurchaseRepository {
    void buyItem(Activity activity, PurchaseCallback callback, TWXNewPurchaseOption option);

    /**
     * The outcome of this check arrives on the given callback, not as a return value.
     */
    void checkItemsInStore(Context context, PurchaseCallback callback, ArrayList<TWXNewPurchaseOption> options, boolean firstFlag, boolean secondFlag);

    ArrayList<TWXNewPurchaseOption> getPurchaseOptionsForCollection(TWXCollection collection, List<TWXDuration> durations);

    ArrayList<TWXNewPurchaseOption> getPurchaseOptionsForContentItem(TWXCollection collection, TWXContentItem contentItem, List<TWXDuration> durations);

    ArrayList<TWXNewPurchaseOption> getPurchaseOptionsForProject(TWXCollection collection, List<TWXDuration> durations);

    void itemWasBought(Activity activity, List<? extends Purchase> purchases, TWXNewPurchaseOption option, TWXProject project);

    public interface PurchaseCallback {
        void onBillingError(int responseCode);

        void onBillingSucces(ArrayList<TWXNewPurchaseOption> options, boolean flag);

        void onPurchasesUpdated(int responseCode, List<? extends Purchase> purchases, TWXNewPurchaseOption option);
    }
}
