// Stand-in for SAP Fiori's HierarchyItemAdapterInternal (not in the tree, not served): the items of one
// column, the children of one parent (the root alone when there is no parent), and which one is selected.
package com.sap.cloud.mobile.fiori.hierarchy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

class HierarchyItemAdapterInternal<T extends Serializable> extends RecyclerView.Adapter<HierarchyView.CellHolder> {
    private final T mAdapterParent;
    private final HierarchyViewItemAdapter<T, HierarchyView.CellHolder> mItemAdapter;
    private T mParentId;
    private T mSelectedId;

    @SuppressWarnings("unchecked")
    HierarchyItemAdapterInternal(T parentId, T selectedId, HierarchyViewItemAdapter<T, ?> itemAdapter) {
        mAdapterParent = parentId;
        mParentId = parentId;
        mSelectedId = selectedId;
        mItemAdapter = (HierarchyViewItemAdapter<T, HierarchyView.CellHolder>) itemAdapter;
    }

    /** The parent this column was made for. */
    T getAdapterParent() {
        return mAdapterParent;
    }

    T getParentId() {
        return mParentId;
    }

    /** Lists the children of parentId (the root alone when it is null), with itemId selected. */
    void setParentId(T parentId, T itemId) {
        mParentId = parentId;
        mSelectedId = itemId;
        notifyDataSetChanged();
    }

    T getSelectedId() {
        return mSelectedId;
    }

    void setSelectedItemId(T id) {
        mSelectedId = id;
    }

    T getIdAt(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return mParentId == null ? mItemAdapter.getRootId() : mItemAdapter.getChildId(mParentId, position);
    }

    int getPosition(T id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (id.equals(getIdAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public HierarchyView.CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mItemAdapter.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HierarchyView.CellHolder holder, int position) {
        T id = getIdAt(position);
        mItemAdapter.onBindViewHolder(holder, id);
        holder.itemView.setSelected(id.equals(mSelectedId));
    }

    @Override
    public int getItemCount() {
        if (mParentId == null) {
            return mItemAdapter.getRootId() == null ? 0 : 1;
        }
        return mItemAdapter.getChildCountForParent(mParentId);
    }
}
