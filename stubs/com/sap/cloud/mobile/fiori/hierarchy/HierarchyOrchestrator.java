// Stand-in for SAP Fiori's HierarchyOrchestrator (not in the tree, not served): the adapter of a hierarchy
// view's columns, each a list of one level's items.
package com.sap.cloud.mobile.fiori.hierarchy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

abstract class HierarchyOrchestrator<T extends Serializable, K extends HierarchyView.CellHolder>
        extends RecyclerView.Adapter<HierarchyColumnHolder> {
    final HierarchyViewItemAdapter<T, K> mHierarchyViewItemAdapter;
    final RecordCache<T> mRecordCache;
    HierarchyLayoutManager<T, K> mHierarchyLayoutManager;
    RecyclerView mRecyclerView;

    HierarchyOrchestrator(HierarchyViewItemAdapter<T, K> adapter, Bundle savedInstance) {
        mHierarchyViewItemAdapter = adapter;
        mRecordCache = new RecordCache<>(adapter);
    }

    abstract void updateNumberOfColumns(int newColumns);

    abstract void notifyHierarchyChanged();

    abstract void notifyParentChanged(T itemId);

    abstract int getTotalDataColumns();

    abstract void requestTopColumn();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull HierarchyColumnHolder holder, int position) {
        holder.mColumn.setAdapter(mRecordCache.getAdapter(position));
    }

    /** The state to keep over a configuration change. */
    protected Bundle parcel() {
        return new Bundle();
    }
}
