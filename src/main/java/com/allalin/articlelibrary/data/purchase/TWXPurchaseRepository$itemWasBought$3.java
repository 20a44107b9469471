package com.allalin.articlelibrary.data.purchase;

import android.content.Context;

import com.allalin.articlelibrary.data.purchase.models.TWXNewPurchaseOption;
import com.allalin.articlelibrary.data.retrofit.base.TWXRetroCallback;
import com.allalin.articlelibrary.data.room.TWXDatabase;
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.kits.core.TWXLogger;

/**
 * Server callback for the post of a bought item. Once the platform accepts the purchase, the bought
 * collection or content item of the project is saved as free in one transaction.
 */
public final class TWXPurchaseRepository$itemWasBought$3 extends TWXRetroCallback<Void> {
    final Context $context;
    final TWXNewPurchaseOption $option;
    final String $projectId;
    final TWXPurchaseRepository this$0;

    public TWXPurchaseRepository$itemWasBought$3(Context context, TWXNewPurchaseOption option, String projectId, TWXPurchaseRepository repository) {
        super();
        this.$context = context;
        this.$option = option;
        this.$projectId = projectId;
        this.this$0 = repository;
    }

    @Override
    public void onResponse(int code, Void body) {
        super.onResponse(code, body);
        TWXDatabaseHelper.INSTANCE.executeTask(this.$context, database -> database.runInTransaction(new DeferredTask(this.$option, this.$projectId, this.this$0, database, 0)));
    }

    @Override
    public void onFailure(Throwable e) {
        TWXLogger.INSTANCE.error("Failed to send the purchase of " + this.$option.getProductIdentifier(), e);
    }

    /** Marks the bought collection, or else the bought content item, of the project as free. */
    public static void saveBoughtItem(TWXNewPurchaseOption option, String projectId, TWXPurchaseRepository repository, TWXDatabase database) {
        String id = option.getCollectionOrContentItemID();
        TWXCollection collection = database.collectionsDao().getById(id);
        if (collection != null && projectId.equals(collection.getProjectId())) {
            collection.setFree(true);
            database.collectionsDao().insert(collection);
            return;
        }
        TWXContentItem item = database.itemDao().getById(id);
        if (item != null && projectId.equals(item.getProjectId())) {
            item.setFree(true);
            database.itemDao().insert(item);
        }
    }
}
