// Stand-in for SAP Fiori's HierarchyItemTouchListener (not in the tree, not served): turns taps on a column's
// items into clicks, long clicks, and accessory clicks (a tap on an item's trailing accessory area).
package com.sap.cloud.mobile.fiori.hierarchy;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sap.cloud.mobile.fiori.R;

class HierarchyItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector mGestureDetector;

    HierarchyItemTouchListener(final RecyclerView recyclerView, final HierarchyItemClickListener listener) {
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child == null) {
                    return false;
                }
                int position = recyclerView.getChildAdapterPosition(child);
                float accessory = child.getResources().getDimension(R.dimen.hierarchy_view_accessory_width);
                boolean rtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                boolean onAccessory = rtl ? e.getX() < child.getLeft() + accessory : e.getX() > child.getRight() - accessory;
                if (onAccessory) {
                    listener.onAccessoryClick(child, position);
                } else {
                    listener.onClick(child, position);
                }
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    listener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Told which item of the column was touched, by its position. */
    interface HierarchyItemClickListener {
        void onAccessoryClick(View view, int childPosition);

        void onClick(View view, int childPosition);

        void onLongClick(View view, int childPosition);
    }
}
