// Stand-in for SAP Fiori's HierarchyObjectCell (not in the tree, not served): an item cell of a hierarchy
// view; its children are laid side by side, and a trailing accessory area is kept free.
package com.sap.cloud.mobile.fiori.hierarchy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class HierarchyObjectCell extends ViewGroup {
    private int mAccessoryWidth;

    public HierarchyObjectCell(Context context) {
        super(context);
    }

    public void setAccessoryWidth(int width) {
        mAccessoryWidth = width;
        requestLayout();
    }

    /** Whether view is there to be laid out. */
    protected boolean shouldLayout(View view) {
        return view != null && view.getVisibility() != GONE && view.getParent() == this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isSelector(child)) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + mAccessoryWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** Views a subclass measures and lays out itself (its selector) are left alone here. */
    private boolean isSelector(View child) {
        return child instanceof android.widget.CompoundButton;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isSelector(child)) {
                continue;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }
}
