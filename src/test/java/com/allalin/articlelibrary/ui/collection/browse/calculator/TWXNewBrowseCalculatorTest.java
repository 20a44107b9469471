/*
 * Checks how the browse calculator turns item styles into cell frames on a free-flow layout
 * manager. The helper configures a calculator with three columns, spacing of 10 and the given
 * items. start then writes one frame per item into the manager, and the test reads the frames
 * back. One test lays out a 340-wide list and checks each rectangle; the other shows start
 * returning false without a measured width or a manager, and checks which positions stay on
 * screen.
 */
package com.allalin.articlelibrary.ui.collection.browse.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allalin.articlelibrary.data.room.models.TWXContentItem;
import com.allalin.articlelibrary.data.room.models.TWXItemStyle;
import com.allalin.articlelibrary.data.room.models.relation.TWXContentItemWithRelation;
import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The frames of the cells: columns, spans, row heights, placement; no width yet; web viewers kept. */
@RunWith(RobolectricTestRunner.class)
public class TWXNewBrowseCalculatorTest {

    /**
     * A colSpan of 0 or less leaves the item without any style, which the calculator treats as a
     * cell as high as it is wide.
     */
    private static TWXContentItemWithRelation item(String type, double colSpan, double rowSpan, double rowHeight) {
        TWXContentItemWithRelation relation = new TWXContentItemWithRelation();
        relation.setItem(new TWXContentItem());
        relation.getItem().setContentType(type);
        if (colSpan > 0) {
            TWXItemStyle style = new TWXItemStyle();
            style.setColSpan(colSpan);
            style.setRowSpan(rowSpan);
            style.setRowHeight(rowHeight);
            relation.setItemStyle(Collections.singletonList(style));
        }
        return relation;
    }

    /**
     * Every test uses three columns and spacing of 10, so only the manager and the items vary.
     */
    private static TWXNewBrowseCalculator calculator(TWXFreeFlowLayoutManager manager, List<TWXContentItemWithRelation> items) {
        TWXNewBrowseCalculator calculator = new TWXNewBrowseCalculator(RuntimeEnvironment.getApplication());
        calculator.setManager(manager);
        calculator.setNumberOfColumns(3);
        calculator.setSpacing(10);
        calculator.setItems(items);
        return calculator;
    }

    @Test
    public void framesFillTheColumnsThatEndHighest() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        TWXFreeFlowLayoutManager manager = new TWXFreeFlowLayoutManager(0);
        list.setLayoutManager(manager);
        // An adapter with no items: onCreateViewHolder is never called, so its null return never
        // reaches the list.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        // Measuring and laying out at 340 by 600 gives the manager the width the calculator
        // divides into columns.
        list.measure(View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 340, 600);
        List<TWXContentItemWithRelation> items = new ArrayList<>();
        items.add(item("article", 2, 2, 50));       // two columns, two rows of 50 and the spacing between
        items.add(item("article", 1, 1, 30));
        items.add(item("webviewer", 5, 1, 20));     // wider than the columns: all three
        items.add(item("article", 1, 1, 40));
        items.add(item("article", 0, 0, 0));        // no style: as high as wide
        // start returns true once all five frames are placed.
        assertTrue(calculator(manager, items).start(items.size()));

        // (340 - 4 * 10) / 3 = 100 wide columns at 10, 120 and 230
        assertEquals(new Rect(10, 10, 220, 120), manager.getFrame(0));
        // Item 1 takes the free third column at the top and is 30 high.
        assertEquals(new Rect(230, 10, 330, 40), manager.getFrame(1));
        // Item 2's span of 5 is capped at 3 columns, 320 wide, and it starts 10 below the lowest
        // column end, 120.
        assertEquals(new Rect(10, 130, 330, 150), manager.getFrame(2));
        // All columns now end at 150, so item 3 takes the first one and ends at 200.
        assertEquals(new Rect(10, 160, 110, 200), manager.getFrame(3));
        // Columns two and three both end highest at 150, and the leftmost is taken; the unstyled
        // item is as high as its 100 width.
        assertEquals(new Rect(120, 160, 220, 260), manager.getFrame(4));
    }

    @Test
    public void withoutWidthOrManagerNothingIsLaidOutAndOnlyWebViewersStayOnScreen() {
        // The mixed-case type still counts as a web viewer, as keepOnScreen(0) shows below.
        List<TWXContentItemWithRelation> items = List.of(item("Embedded-WebViewer", 1, 1, 10), item("pdf", 1, 1, 10));
        // This manager is never attached to a measured list, so it has no width.
        TWXFreeFlowLayoutManager manager = new TWXFreeFlowLayoutManager(0);
        TWXNewBrowseCalculator calculator = calculator(manager, items);
        assertFalse(calculator.start(2));
        assertNull(manager.getFrame(0));
        // A null manager also makes start return false rather than throw.
        assertFalse(calculator(null, items).start(2));

        assertTrue(calculator.keepOnScreen(0));
        assertFalse(calculator.keepOnScreen(1));
        // Position 2 lies past the two items: keepOnScreen returns false and getItemStyle returns
        // null instead of throwing.
        assertFalse(calculator.keepOnScreen(2));
        assertNull(calculator.getItemStyle(2));
    }
}
