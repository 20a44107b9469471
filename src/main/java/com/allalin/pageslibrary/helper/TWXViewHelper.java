/*
 * Decides from a touch gesture's travel whether it has become a horizontal or a vertical scroll,
 * and walks a view's ancestors to call requestDisallowInterceptTouchEvent on selected scrolling
 * containers. The direction tests return a nullable Boolean, which is null while the gesture is
 * still under the distance threshold. Each walker passes its boolean straight through, so the same
 * call can set the flag or clear it. The helper holds no state and is reached through INSTANCE,
 * apart from the static requestDissalowViews.
 */
package com.allalin.pageslibrary.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.allalin.pageslibrary.layoutManager.TWXFreeFlowLayoutManager;
import com.allalin.pageslibrary.views.viewpager.TWXViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class TWXViewHelper {

    /**
     * This is the only instance, since the constructor is private.
     */
    public static final TWXViewHelper INSTANCE = new TWXViewHelper();

    private TWXViewHelper() {
    }

    /**
     * Returns null until horizontal travel from the down point exceeds toArea times density, then
     * true only if horizontal travel is larger than vertical, so a tie gives false. Example:
     * density 2 and toArea 10 give a 20 px threshold; downX 100 to x 130 is 30, past it, and downY
     * 50 to y 60 is 10, so the result is true.
     */
    public final Boolean isScrollingHorizontally(float density, float downY, float downX, MotionEvent event, int toArea) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Math.abs(downX - event.getX()) > toArea * density) {
            return Math.abs(downX - event.getX()) > Math.abs(downY - event.getY());
        }
        return null;
    }

    /**
     * Works like isScrollingHorizontally with the axes swapped: the threshold applies to vertical
     * travel, and a tie again gives false.
     */
    public final Boolean isScrollingVertically(float density, float downY, float downX, MotionEvent event, int toArea) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Math.abs(downY - event.getY()) > toArea * density) {
            return Math.abs(downY - event.getY()) > Math.abs(downX - event.getX());
        }
        return null;
    }

    public final void requestDisallowHorizontalViews(View item, boolean value) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Walks every ancestor up to the root, not just the nearest, so each matching container on
        // the chain gets the same value.
        ViewParent parent = item.getParent();
        while (parent != null) {

            // judge starts true, so an empty branch means the ancestor qualifies: a TWXViewPager
            // with orientation 0, a RecyclerView whose TWXFreeFlowLayoutManager reports direction
            // 1 or 2, or a ViewFlipper.
            boolean judge = true;
            if (parent instanceof TWXViewPager && ((TWXViewPager) parent).getOrientation() == 0) {

            } else if (parent instanceof RecyclerView) {
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
                if (layoutManager instanceof TWXFreeFlowLayoutManager && (((TWXFreeFlowLayoutManager) layoutManager).getScrollDirection() == 1 ||
                        ((TWXFreeFlowLayoutManager) layoutManager).getScrollDirection() == 2)) {

                } else {
                    // A RecyclerView with any other layout manager or direction is skipped.
                    judge = false;
                }
            } else if (!(parent instanceof ViewFlipper)) {
                judge = false;
            }

            if (judge) {
                parent.requestDisallowInterceptTouchEvent(value);
            }
            parent = parent.getParent();
        }
    }

    public final void requestDissalowVerticalViews(View item, boolean value) {
        Intrinsics.checkNotNullParameter(item, "item");

        ViewParent parent = item.getParent();
        while (parent != null) {
            // Here only a TWXViewPager with orientation 1 or a RecyclerView whose
            // TWXFreeFlowLayoutManager reports direction 0 or 2 qualifies, and a ViewFlipper is
            // skipped.
            boolean judge = true;
            if (parent instanceof TWXViewPager && ((TWXViewPager) parent).getOrientation() == 1) {
                judge = true;
            } else if (parent instanceof RecyclerView) {
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
                if (layoutManager instanceof TWXFreeFlowLayoutManager && (((TWXFreeFlowLayoutManager) layoutManager).getScrollDirection() == 0 ||
                        ((TWXFreeFlowLayoutManager) layoutManager).getScrollDirection() == 2)) {

                } else {
                    judge = false;
                }
            } else {
                judge = false;
            }
            if (judge) {
                parent.requestDisallowInterceptTouchEvent(value);
            }
            parent = parent.getParent();
        }
    }

    /**
     * A null view, or a view with no parent, does nothing.
     */
    public static void requestDissalowViews(View view, boolean value) {
        ViewParent parent = view != null ? view.getParent() : null;
        while (parent != null) {
            TWXViewPager viewPager = parent instanceof TWXViewPager ? (TWXViewPager) parent : null;
            ViewGroup pageViewer2;
            // For a TWXViewPager the call goes to its getPageViewer2 group rather than the pager;
            // if that group is null, the pager falls through to the tests below.
            if (viewPager != null && (pageViewer2 = viewPager.getPageViewer2()) != null) {
                pageViewer2.requestDisallowInterceptTouchEvent(value);
            } else if (parent instanceof RecyclerView) {
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
                // Direction 0, 1 or 2 qualifies, covering both walkers' sets.
                if (layoutManager instanceof TWXFreeFlowLayoutManager &&
                        (((TWXFreeFlowLayoutManager) layoutManager).getScrollDirection() == 0 ||
                                ((TWXFreeFlowLayoutManager) layoutManager).getScrollDirection() == 1 ||
                                ((TWXFreeFlowLayoutManager) layoutManager).getScrollDirection() == 2)) {
                    parent.requestDisallowInterceptTouchEvent(value);
                } else {
                    ((RecyclerView) parent).getParent();
                }
            } else if (parent instanceof ViewFlipper) {
                parent.requestDisallowInterceptTouchEvent(value);
            }
            // The walk goes on past a handled ancestor, so outer containers also get the value.
            parent = parent.getParent();
        }
    }

}
