/*
 * Checks how the browse layout adapter chooses a cell kind for each item and which view holder
 * each kind creates. The adapter is built on a browse screen that has not run its lifecycle, with
 * that screen serving as both listeners, and a result launcher registered on its registry. Three
 * items, one per kind, are set; the kind of each position and the holder class of each kind are
 * then compared.
 */
package com.allalin.articlelibrary.ui.collection.base.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;
import com.allalin.articlelibrary.ui.collection.base.viewholders.TWXErrorViewHolder;
import com.allalin.articlelibrary.ui.collection.base.viewholders.itemstyle.TWXItemStyleViewHolder;
import com.allalin.articlelibrary.ui.collection.base.viewholders.itemstyle.TWXItemStyleWebViewHolder;
import com.allalin.articlelibrary.ui.collection.browse.adapter.TWXCollectionViewLayoutAdapter;

import com.allalin.pageslibrary.models.interfaces.TWXWebViewListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The kinds of cells: no style gives the error cell, a web viewer a web cell, any other item an item-style cell. */
@RunWith(RobolectricTestRunner.class)
public class TWXBaseCollectionAdapterTest {

    /**
     * A null item style stands for an item with no style; styled items get one default
     * TWXItemStyle.
     */
    private static TWXContentItemWithRelation item(String type, boolean styled) {
        TWXContentItemWithRelation relation = new TWXContentItemWithRelation();
        relation.setItem(new TWXContentItem());
        relation.getItem().setContentType(type);
        relation.setItemStyle(styled ? Collections.singletonList(new TWXItemStyle()) : null);
        return relation;
    }

    @Test
    public void eachItemGetsTheCellOfItsKind() {
        // A browse screen hears the web cells' media and swipes.
        android.app.Activity screen = Robolectric.buildActivity(
                com.allalin.articlelibrary.ui.activities.collection.browse.TWXBrowseCollectionActivity.class).get();
        // The key-based register form needs no lifecycle owner, so it works on an activity that
        // was never started; the callback does nothing.
        ActivityResultLauncher<Intent> launcher = ((ComponentActivity) screen).getActivityResultRegistry().register(
                "test", new ActivityResultContracts.StartActivityForResult(), result -> { });
        // The casts succeed only because the browse screen implements both listener interfaces;
        // otherwise they would throw ClassCastException.
        TWXCollectionViewLayoutAdapter adapter = new TWXCollectionViewLayoutAdapter("home", new TWXProject(),
                screen, (TWXBaseCollectionAdapter.CollectionAdapterListener) screen, (TWXWebViewListener) screen, launcher);
        // List.of is immutable, so the items are copied into an ArrayList the adapter may change.
        List<TWXContentItemWithRelation> items = new ArrayList<>(List.of(
                item("article", false), item("embedded-webviewer", true), item("pdf", true)));
        adapter.setItems(items);
        // A parent to inflate the cells into; it is never attached to a window.
        FrameLayout parent = new FrameLayout(screen);

        // Positions map to kinds as follows: the unstyled article gives the error kind, the styled
        // embedded-webviewer the web kind, and the styled pdf the plain item-style kind.
        assertEquals(TWXBaseCollectionAdapter.KIND_ERROR, adapter.getItemViewType(0));
        assertEquals(TWXBaseCollectionAdapter.KIND_WEB, adapter.getItemViewType(1));
        assertEquals(TWXBaseCollectionAdapter.KIND_ITEM_STYLE, adapter.getItemViewType(2));
        assertEquals(TWXErrorViewHolder.class, adapter.onCreateViewHolder(parent, TWXBaseCollectionAdapter.KIND_ERROR).getClass());
        assertEquals(TWXItemStyleWebViewHolder.class, adapter.onCreateViewHolder(parent, TWXBaseCollectionAdapter.KIND_WEB).getClass());
        assertEquals(TWXItemStyleViewHolder.class, adapter.onCreateViewHolder(parent, TWXBaseCollectionAdapter.KIND_ITEM_STYLE).getClass());
    }
}
