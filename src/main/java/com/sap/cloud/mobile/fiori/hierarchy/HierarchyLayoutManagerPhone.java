/*
 * Lays out the phone version of the hierarchy, one column at a time. Each child column is measured
 * to the full inner width of the recycler view and painted with the theme background colour. A
 * horizontal scroll that pushes past the start edge toward the parent sets a flag. When scrolling
 * next goes idle, that flag makes the manager ask the orchestrator for the top column and
 * smooth-scroll back to position 0.
 */
package com.sap.cloud.mobile.fiori.hierarchy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.sap.cloud.mobile.fiori.R;

import java.io.Serializable;

/**
 * Override the layout manager to handle the hierarchy layout behaviour in phone mode.
 *
 * @param <T> data model
 * @param <K> {@link HierarchyView.CellHolder} data type to render a list
 */
@SuppressWarnings("WeakerAccess")
class HierarchyLayoutManagerPhone<T extends Serializable, K extends HierarchyView.CellHolder> extends HierarchyLayoutManager<T, K> {
    /**
     * Set during scrolling and read and cleared only in onScrollStateChanged once the scroll goes
     * idle, so one gesture yields at most one parent request.
     */
    private boolean mRequestParent = false;

    HierarchyLayoutManagerPhone(RecyclerView hierarchyView, HierarchyOrchestrator<T, K> orchestrator) {
        super(hierarchyView, orchestrator);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        child.setBackgroundColor(MaterialColors.getColor(child.getContext(), R.attr.sap_fiori_color_s0,
                child.getResources().getColor(R.color.sap_ui_background_color, child.getContext().getTheme())));

        // Every column takes the whole inner width, so exactly one column fills the screen. For
        // example, a width of 1080 with 16 padding on each side gives 1048; getMode of EXACTLY
        // keeps the EXACTLY mode.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                getWidth() - getPaddingLeft() - getPaddingRight(),
                View.MeasureSpec.getMode(View.MeasureSpec.EXACTLY));

        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed,
                lp.height, canScrollVertically());
        if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
            child.measure(widthSpec, heightSpec);
        }
    }

    @Override
    public int scrollHorizontallyBy(final int dx, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        int scrollDistance = super.scrollHorizontallyBy(dx, recycler, state);

        // Direction -1 checks scrolling toward the left edge in LTR layouts, and 1 checks toward
        // the right edge in RTL, which is the start side in both cases.
        boolean hasReachedBoundaryWithinRecyclerView = !mHierarchyRecyclerView.canScrollHorizontally(isLayoutRTL() ? 1 : -1);

        boolean scrolledTowardsParent =
                (isLayoutRTL() && dx > 0) || (!isLayoutRTL() && dx < 0);

        boolean requestParent = scrolledTowardsParent && scrollDistance == 0 && hasReachedBoundaryWithinRecyclerView;
        // The flag is OR-ed in, so later scroll frames of the same gesture that do move or point
        // away cannot cancel a request that is already pending.
        mRequestParent = mRequestParent || requestParent;

        return scrollDistance;

    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE &&
                mRequestParent) {
            // Posting runs the request after the current scroll-state callback has returned,
            // rather than changing the adapter's columns from inside it.
            mHierarchyRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mOrchestrator.requestTopColumn();
                    mHierarchyRecyclerView.smoothScrollToPosition(0);
                }
            });
            mRequestParent = false;
        }
    }
}
