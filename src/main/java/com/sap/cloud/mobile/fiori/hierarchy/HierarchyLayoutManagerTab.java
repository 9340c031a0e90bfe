package com.sap.cloud.mobile.fiori.hierarchy;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sap.cloud.mobile.fiori.R;
import com.sap.cloud.mobile.fiori.common.Utility;

import java.io.Serializable;

/**
 * Override the layout manager to handle the hierarchy layout behaviour in tablet mode.
 *
 * @param <T> data model
 * @param <K> {@link HierarchyView.CellHolder} data type to render a list
 */
@SuppressWarnings("WeakerAccess")
class HierarchyLayoutManagerTab<T extends Serializable, K extends HierarchyView.CellHolder> extends HierarchyLayoutManager<T, K> {

    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    private int mOverflowWidth;
    private boolean mHasExpanded;
    private boolean mIsLandscape;
    private static final int MAX_FULL_COLUMNS = 3;
    private Drawable mColumnForeground;

    HierarchyLayoutManagerTab(RecyclerView hierarchyView, HierarchyOrchestrator<T, K> orchestrator) {
        super(hierarchyView, orchestrator);
        // Width of the narrow filler column, also reserved twice when splitting the remaining
        // width among full columns.
        mOverflowWidth = Float.valueOf(hierarchyView.getResources().getDimension(R.dimen.hierarchy_view_overflow_width)).intValue();
        mIsLandscape = Utility.isLandscapeOrientation(hierarchyView.getContext());
        // Portrait starts expanded; landscape expands only once enough columns exist, as set in
        // addView.
        mHasExpanded = !mIsLandscape;
        Context context = hierarchyView.getContext();
        mColumnForeground = context.getResources().getDrawable(R.drawable.column_foreground, context.getTheme());
    }

    /**
     * Calculate the maximum number of columns that can be fully displayed on the screen.
     * The maximum number of columns on the screen is limited to 2 for the portrait mode, and 3 for the landscape mode.
     * This is for tablet only. Phone must always display only one column.
     *
     * @param context context
     * @return Maximum integer number of columns that can be fully displayed
     */
    @Override
    protected int getMaxFullColumns(Context context) {
        // Landscape shows 3 full columns and portrait shows 2.
        return Utility.isLandscapeOrientation(context) ? MAX_FULL_COLUMNS :
                MAX_FULL_COLUMNS - 1;
    }

    /**
     * Obtain the last view that has been laid out and see if it can be fitted in the current
     * recycler view. Prepare the resulting scrolled position based on the size
     * of the last column.
     *
     * @param recycler list recycler
     * @param state    list state
     */
    private void adjustLayout(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only snap when no scroll is pending, otherwise the adjustment would fight the user's own
        // gesture.
        if (state.getRemainingScrollHorizontal() != 0) {
            // do nothing when the user initiates some scrolling action
            return;
        }
        View lastView = getChildAt(0);
        if (lastView != null) {
            Rect visibleRect = new Rect();
            lastView.getLocalVisibleRect(visibleRect); // get the visible part of the last view
            int width = visibleRect.right - visibleRect.left;
            // Scrolling by the visible width minus one overflow width leaves exactly the overflow
            // strip of that child showing. The sign flips in RTL because scrolling runs the other
            // way.
            int delta = (width - mOverflowWidth) * (isLayoutRTL() ? -1 : 1);

            // adjust the scrolling delta to align with an integer number of columns
            int unscrolledDx = scrollHorizontallyBy(delta, recycler, state);

            // offset the last adjustment if there are less than a full list of filler child columns
            // a filler column contains a FrameLayout instead of the child RecyclerView
            boolean hasFillerColumns = mIsLandscape ? (mHasExpanded ? getChildCount() < MAX_FULL_COLUMNS + 2 :
                    getChildCount() < MAX_FULL_COLUMNS + 1) : getChildCount() < MAX_FULL_COLUMNS + 1;
            // A zero result from scrollHorizontallyBy combined with too few children means the
            // filler columns did not fill the space, so the children are moved directly instead.
            if (unscrolledDx == 0 && hasFillerColumns) {
                // since there are filler columns, we need to extend the left offset of all the children by dx
                // to make the right most filler columns occupy the blank space
                offsetChildrenHorizontal((isLayoutRTL() ? 1 : -1) * delta);
            }
        }
    }

    private void adjustElevation() {
        int childCount = getChildCount();
        // When the first child is not a list, the first two children draw no column foreground.
        boolean firstIsNotList = !(getChildAt(0) instanceof RecyclerView);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                // Filler FrameLayout columns never get the foreground, whatever their position.
                if ((firstIsNotList && i <= 1) || child instanceof FrameLayout) {
                    child.setForeground(null);
                } else {
                    child.setForeground(mColumnForeground);
                }
            }
        }
    }

    /**
     * Expansion is triggered once the item count reaches the full-column limit plus 2. For
     * example, in landscape that is 3 + 2 = 5.
     */
    private int getThresholdColumnCount() {
        return getMaxFullColumns(mHierarchyRecyclerView.getContext()) + 2;
    }

    @Override
    void setHasExpanded(boolean hasExpanded) {
        mHasExpanded = hasExpanded;
    }

    @Override
    boolean hasExpanded() {
        return mHasExpanded;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Snapping runs only while settling or idle, never during an active drag.
        if (mScrollState == RecyclerView.SCROLL_STATE_SETTLING || mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            adjustLayout(recycler, state);
        }
        adjustElevation();
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Before expansion only 2 columns share the width, even in landscape.
        int noOfColumn = mHasExpanded ? getMaxFullColumns(child.getContext()) : 2;
        // Fillers get exactly the overflow width. A full column gets the inner width minus two
        // overflow strips, divided evenly: for example, 1000 inner width with an overflow of 50
        // across 3 columns gives 300 each.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                child instanceof FrameLayout ? mOverflowWidth : (getWidth() - getPaddingLeft() - getPaddingRight() - mOverflowWidth * 2) / noOfColumn,
                View.MeasureSpec.getMode(View.MeasureSpec.EXACTLY));

        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed,
                lp.height, canScrollVertically());
        if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
            child.measure(widthSpec, heightSpec);
        }
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        // Expansion is one-way here; once set, only setHasExpanded can clear it.
        if (!mHasExpanded && mOrchestrator.getItemCount() >= getThresholdColumnCount()) {
            mHasExpanded = true;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        mScrollState = state;
        // Foregrounds are refreshed when the drag ends, because the visible set of columns may
        // have changed.
        if (state == RecyclerView.SCROLL_STATE_SETTLING || state == RecyclerView.SCROLL_STATE_IDLE) {
            adjustElevation();
        }
    }
}
