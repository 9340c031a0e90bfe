// Stand-in for SAP Fiori's HierarchyView (not in the tree, not served): shows a hierarchy as columns, one per
// level, that the user drills into; the app gives its items through a HierarchyViewItemAdapter.
package com.sap.cloud.mobile.fiori.hierarchy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sap.cloud.mobile.fiori.common.Utility;

import java.io.Serializable;

public class HierarchyView<T extends Serializable, K extends HierarchyView.CellHolder> extends FrameLayout {
    private final RecyclerView mRecyclerView;

    public HierarchyView(Context context) {
        this(context, null);
    }

    public HierarchyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the items of adapter, one column per level (several side by side on tablets). */
    public void setAdapter(HierarchyViewItemAdapter<T, K> adapter) {
        HierarchyOrchestrator<T, K> orchestrator = new HierarchyOrchestratorPhone<>(adapter, null);
        HierarchyLayoutManager<T, K> layoutManager = Utility.isTablet(getContext())
                ? new HierarchyLayoutManagerTab<>(mRecyclerView, orchestrator)
                : new HierarchyLayoutManagerPhone<>(mRecyclerView, orchestrator);
        orchestrator.mHierarchyLayoutManager = layoutManager;
        adapter.mOrchestrator = orchestrator;
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(orchestrator);
    }

    /** The holder of one item's cell. */
    public abstract static class CellHolder extends RecyclerView.ViewHolder {
        public CellHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
