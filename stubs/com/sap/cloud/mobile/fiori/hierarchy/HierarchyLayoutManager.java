// Stand-in for SAP Fiori's HierarchyLayoutManager (not in the tree, not served): lays a hierarchy view's
// columns side by side.
package com.sap.cloud.mobile.fiori.hierarchy;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

abstract class HierarchyLayoutManager<T extends Serializable, K extends HierarchyView.CellHolder> extends LinearLayoutManager {
    final RecyclerView mHierarchyRecyclerView;
    final HierarchyOrchestrator<T, K> mOrchestrator;

    HierarchyLayoutManager(RecyclerView hierarchyView, HierarchyOrchestrator<T, K> orchestrator) {
        super(hierarchyView.getContext(), RecyclerView.HORIZONTAL, false);
        mHierarchyRecyclerView = hierarchyView;
        mOrchestrator = orchestrator;
    }

    /** How many columns show in full. */
    protected int getMaxFullColumns(Context context) {
        return 1;
    }

    void setHasExpanded(boolean hasExpanded) {
    }

    boolean hasExpanded() {
        return false;
    }

    /** Whether child needs measuring again for the given specs. */
    boolean shouldMeasureChild(View child, int widthSpec, int heightSpec, RecyclerView.LayoutParams lp) {
        return child.isLayoutRequested() || !isMeasurementCacheEnabled()
                || child.getMeasuredWidth() != View.MeasureSpec.getSize(widthSpec) || lp.width < 0
                || child.getMeasuredHeight() != View.MeasureSpec.getSize(heightSpec) || lp.height < 0;
    }
}
