/*
 * Checks how TWXViewHelper walks up from a view through its parents and asks only some scrolling
 * parents to stop intercepting touches. Every pager and list in the chain records each request it
 * receives in one shared list, so the order and the targets can be compared. A last test checks
 * the helper that decides from a move event whether a scroll is horizontal or vertical.
 */
package com.allalin.pageslibrary.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;
import com.allalin.pageslibrary.views.viewpager.TWXViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TWXViewHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every recording view; each entry is name=value, in the order the requests arrive.
     */
    private final List<String> disallowed = new ArrayList<>();

    private TWXViewPager pager(String name, int orientation) {
        // Overriding the request records it and does not pass it to the parent, so only calls the
        // helper makes itself show up.
        TWXViewPager pager = new TWXViewPager(context) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean value) {
                disallowed.add(name + "=" + value);
            }
        };
        // The nest comment below calls orientation 0 horizontal and 1 vertical.
        pager.setOrientation(orientation);
        return pager;
    }

    private RecyclerView list(String name, int scrollDirection) {
        RecyclerView list = new RecyclerView(context) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean value) {
                disallowed.add(name + "=" + value);
            }
        };
        // The results below show that direction 0 answers only vertical requests and direction 2
        // answers both.
        list.setLayoutManager(new TWXFreeFlowLayoutManager(scrollDirection));
        return list;
    }

    /** outer horizontal pager > vertical list > inner vertical pager > both-ways list > frame > item */
    private View nest() {
        TWXViewPager outer = pager("outer", 0);
        RecyclerView vertical = list("vertical", 0);
        TWXViewPager inner = pager("inner", 1);
        RecyclerView both = list("both", 2);
        FrameLayout frame = new FrameLayout(context);
        View item = new View(context);
        outer.addView(vertical);
        vertical.addView(inner);
        inner.addView(both);
        both.addView(frame);
        frame.addView(item);
        return item;
    }

    @Test
    public void horizontalAndVerticalRequestsReachOnlyTheScrollersOfThatAxis() {
        View item = nest();
        TWXViewHelper.INSTANCE.requestDisallowHorizontalViews(item, true);
        // The walk goes from the inside out; the vertical list and the inner vertical pager are
        // skipped.
        assertEquals(List.of("both=true", "outer=true"), disallowed);
        disallowed.clear();
        TWXViewHelper.INSTANCE.requestDissalowVerticalViews(item, false);
        // The same chain for the vertical axis reaches the three views that scroll vertically,
        // again innermost first, and passes on the false value.
        assertEquals(List.of("both=false", "inner=false", "vertical=false"), disallowed);
    }

    @Test
    public void requestDissalowViewsGoesToThePageViewerOfAPager() {
        View item = nest();
        // The views are not attached to a window, so the root is the outermost pager.
        TWXViewPager outer = (TWXViewPager) item.getRootView();
        outer.setPageViewer2(list("pageViewer", 3));
        TWXViewHelper.requestDissalowViews(item, true);
        // Lists are asked whatever their direction; the outer pager's request goes to its page
        // viewer instead, and the inner pager, which has none, records nothing.
        assertEquals(List.of("both=true", "vertical=true", "pageViewer=true"), disallowed);
    }

    @Test
    public void scrollDirectionIsKnownOnlyPastTheScaledArea() {
        // A move to 130,105.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 105, 0);
        TWXViewHelper helper = TWXViewHelper.INSTANCE;
        assertNull(helper.isScrollingHorizontally(2.5f, 100, 110, event, 8));
        // From 100,100 the move is 30 across and 5 down, and the helper calls it horizontal.
        assertEquals(Boolean.TRUE, helper.isScrollingHorizontally(2.5f, 100, 100, event, 8));
        // With scale 1 the same mostly sideways move is not taken as vertical.
        assertEquals(Boolean.FALSE, helper.isScrollingVertically(1f, 100, 100, event, 1));
    }
}
