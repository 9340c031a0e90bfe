/*
 * Shows a hierarchy on a phone as a horizontal row of snapping pages, one vertical inner
 * RecyclerView per column, with this class as the adapter of the outer list. mRecordCache holds
 * one internal adapter per column, and mTotalColumns is the page count reported to the outer
 * RecyclerView. The two are kept in step: notifyHierarchyChanged rebuilds from the root, an
 * accessory click opens or replaces the column after the clicked one, requestTopColumn prepends a
 * column, and notifyParentChanged trims leading columns. The column count survives recreation
 * through parcel() and the constructor's Bundle, and every column view shares one recycled-view
 * pool.
 */
package com.sap.cloud.mobile.fiori.hierarchy;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.sap.cloud.mobile.fiori.R;

import java.io.Serializable;

// Phone variant of the orchestrator: each hierarchy column is a page of the outer RecyclerView, snapped with a PagerSnapHelper.
class HierarchyOrchestratorPhone<T extends java.io.Serializable, K extends HierarchyView.CellHolder> extends HierarchyOrchestrator<T, K> {
    /**
     * Page count of the outer list. Each change must be followed by a matching notify call so that
     * the RecyclerView's idea of the count stays correct.
     */
    private int mTotalColumns;
    /**
     * Taken from the first column's RecyclerView and handed to every later column.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    HierarchyOrchestratorPhone(HierarchyViewItemAdapter<T, K> adapter, Bundle savedInstance) {
        super(adapter, savedInstance);
        // Reads the value written by parcel(). A fresh instance starts at one column until
        // notifyHierarchyChanged sets the real count.
        if (null != savedInstance) {
            mTotalColumns = savedInstance.getInt("mTotalColumns");
        } else {
            mTotalColumns = 1;
        }
    }

    @Override
    void updateNumberOfColumns(int newColumns) {
        // Only stores the count; callers send the matching notify themselves.
        mTotalColumns = newColumns;
    }

    @Override
    final void notifyHierarchyChanged() {
        // The cache is cleared before the early return, so an unattached orchestrator still drops
        // its columns. onAttachedToRecyclerView later sees the empty cache and calls back here.
        mRecordCache.clear();
        if (null == mHierarchyLayoutManager) {
            // wait for onAttachedToRecyclerView()
            return;
        }
        mHierarchyLayoutManager.setHasExpanded(false);

        // With a root id the list restarts as a single column built from the root and its parent;
        // with a null root the count is zero and the list is empty.
        T rootId = mHierarchyViewItemAdapter.getRootId();
        if (null != rootId) {
            T parentId = mHierarchyViewItemAdapter.getParentId(rootId);
            HierarchyItemAdapterInternal<T> newAdapter = new HierarchyItemAdapterInternal<>(parentId, rootId, mHierarchyViewItemAdapter);
            mRecordCache.addColumn(newAdapter);
            mTotalColumns = 1;
        } else {
            mTotalColumns = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    void notifyParentChanged(T itemId) {
        // The item must be cached, and the column that shows it is one before its children column.
        // For example, children in column 3 means the item sits in column 2; a result below 0
        // stops here.
        HierarchyItemAdapterInternal<T> adapterInternal = mRecordCache.getInternalAdapterForId(itemId);
        if (null == adapterInternal) {
            return;
        }
        int columnIndex = mRecordCache.childrenColumnForParent(itemId);
        if (columnIndex < 0) {
            return;
        }
        columnIndex -= 1;
        if (columnIndex < 0) {
            return;
        }
        T newParentId = mHierarchyViewItemAdapter.getParentId(itemId);
        // Column 0 compares against getAdapterParent(), other columns against getParentId(). The
        // == and two-way equals checks treat two nulls as equal, so an unchanged parent returns
        // early.
        T oldParentId = columnIndex > 0 ? adapterInternal.getParentId() : adapterInternal.getAdapterParent();
        if ((newParentId == oldParentId) || (newParentId != null && newParentId.equals(oldParentId))
                || (oldParentId != null && oldParentId.equals(newParentId))) {
            return;
        }
        if (null != newParentId) {
            // Drops the columns before columnIndex so the item's column becomes page 0. For
            // example, columnIndex 2 removes cached columns 0 and 1 and pages 0–1, and then the
            // new parent is set on that column.
            mRecordCache.removeAdaptersBelow(columnIndex);
            updateNumberOfColumns(mRecordCache.size());
            adapterInternal.setParentId(newParentId, itemId);
            notifyItemRangeRemoved(0, columnIndex);
        } else {
            mRecordCache.removeAdaptersBelow(columnIndex);
            updateNumberOfColumns(mRecordCache.size());
            // After the trim, index 0 is the item's column; a null parent is set on it.
            HierarchyItemAdapterInternal<T> adapterToBeChanged = mRecordCache.getAdapter(0);
            if (null != adapterToBeChanged) {
                adapterToBeChanged.setParentId(null, itemId);
            }
            notifyItemRangeRemoved(0, columnIndex);
        }
    }


    @Override
    int getTotalDataColumns() {
        return mTotalColumns;
    }

    @Override
    void requestTopColumn() {
        // Nothing happens when the cache is empty or the top column's parent id is null. Otherwise
        // a column for that parent, with its own parent fetched from the hierarchy adapter, is put
        // at index 0.
        HierarchyItemAdapterInternal<T> topAdapter = mRecordCache.getAdapter(0);
        if (null != topAdapter) {
            T topParent = topAdapter.getParentId();
            if (null != topParent) {
                T topGrandPa = mHierarchyViewItemAdapter.getParentId(topParent);
                HierarchyItemAdapterInternal<T> newAdapter = new HierarchyItemAdapterInternal<>(topGrandPa, topParent, mHierarchyViewItemAdapter);
                mRecordCache.addColumn(0, newAdapter);
                updateNumberOfColumns(mRecordCache.size());
                notifyItemInserted(0);
            }
        }
    }

    /**
     * Opens the column after the clicked one. With 4 columns and a click in column 1, nextColumn
     * is 2: adapters after index 2 are dropped, page 3 is removed (4 - 2 - 1 = 1 page), and page 2
     * is rebound with notifyItemChanged. A click in column 3 gives nextColumn 4, which is appended
     * with notifyItemInserted.
     */
    private void updateViewForItemByColumnAndPosition(int column, T newSelectedChildId) {
        int oldDataColumns = mTotalColumns;
        int nextColumn = column + 1;
        boolean reuseClientView = nextColumn < oldDataColumns;// we already have client view with same column in use
        if (reuseClientView) {
            // drop the adapters of the columns after the next column
            mRecordCache.removeAdaptersBeyond(nextColumn);
            // remove the views of those columns
            notifyItemRangeRemoved(nextColumn + 1, oldDataColumns - nextColumn - 1);
        }
        // The count is re-read from the cache after the selected child's column is placed at
        // nextColumn.
        mRecordCache.addColumn(nextColumn, newSelectedChildId);
        mTotalColumns = mRecordCache.size();

        // reuse client view
        if (nextColumn < oldDataColumns) {
            notifyItemChanged(nextColumn);
        } else {
            notifyItemInserted(nextColumn);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so it is
        // cleared before attaching the pager snap.
        recyclerView.setOnFlingListener(null);
        (new PagerSnapHelper()).attachToRecyclerView(mRecyclerView);
        // Columns still in the cache are only rebound; an empty cache triggers a rebuild from the
        // root.
        if (mRecordCache.size() > 0) {
            notifyDataSetChanged();
        } else {
            notifyHierarchyChanged();
        }
    }

    @NonNull
    @Override
    public HierarchyColumnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each page is a fresh vertical RecyclerView that wraps its width and fills the height.
        RecyclerView recyclerView = new RecyclerView(context);
        if (null == mRecycledViewPool) {
            mRecycledViewPool = recyclerView.getRecycledViewPool();
            // The shared pool keeps up to 6 recycled views of view type 0.
            mRecycledViewPool.setMaxRecycledViews(0, 6);
        } else {
            recyclerView.setRecycledViewPool(mRecycledViewPool);
        }
        recyclerView.setId(View.generateViewId());
        // Uses the theme attribute's colour, falling back to the fixed colour resource when the
        // theme lacks it.
        recyclerView.setBackground(new ColorDrawable(MaterialColors.getColor(context, R.attr.sap_fiori_color_s0, context.getResources().getColor(R.color.primary_text_default_material_dark, context.getTheme()))));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        recyclerView.addOnItemTouchListener(new HierarchyItemTouchListener(recyclerView, new HierarchyItemTouchListener.HierarchyItemClickListener() {

            @Override
            public void onAccessoryClick(View view, int childPosition) {
                // The clicked cell's parent is the column's RecyclerView, and its adapter position
                // in the outer list is the column index. It is -1 while the outer list is unset.
                RecyclerView fromRecyclerView = (RecyclerView) view.getParent();
                int indexPosition = mRecyclerView != null ? mRecyclerView.getChildAdapterPosition(fromRecyclerView) : -1;
                HierarchyItemAdapterInternal<T> adapterInternal = mRecordCache.getAdapter(indexPosition);
                if (null != adapterInternal) {
                    T parent = adapterInternal.getParentId();
                    T preSelectedItemId = adapterInternal.getSelectedId();
                    T newid = adapterInternal.getIdAt(childPosition);
                    // Ids not held by the cached column are fetched from the hierarchy adapter by
                    // position.
                    if (newid == null) {
                        // we need to go to adapter for the data
                        newid = mHierarchyViewItemAdapter.getChildId(parent, childPosition);
                    }

                    // Re-clicking the selected item opens nothing unless its column is the last
                    // one. For example, with 3 columns a repeat click in column 1 stops (3 > 2),
                    // but one in column 2 goes on (3 <= 3).
                    boolean shouldAddNewColumn = (preSelectedItemId == null || !preSelectedItemId.equals(newid) || mRecordCache.size() <= indexPosition + 1);
                    if (shouldAddNewColumn) {
                        T finalId = newid;
                        boolean newChildHasChildren = mHierarchyViewItemAdapter.getChildCountForParent(finalId) > 0;
                        // Items without children never open a column.
                        shouldAddNewColumn = newChildHasChildren;
                    }

                    // New column shouldn't be added if: 1. item clicked is already expanded, 2. newly added column has no children items
                    if (shouldAddNewColumn) {
                        adapterInternal.setSelectedItemId(newid);
                        updateViewForItemByColumnAndPosition(indexPosition, newid);
                        // Scrolls to the last page, which is the column just opened.
                        mRecyclerView.smoothScrollToPosition(getItemCount() - 1);
                        // Moves the selected state from the old cell to the new one. Holders that
                        // are off screen come back null and are skipped.
                        if (preSelectedItemId != null) {
                            int oldSelectionItemPosition = adapterInternal.getPosition(preSelectedItemId);
                            if (oldSelectionItemPosition >= 0) {
                                RecyclerView.ViewHolder oldItemHolder = fromRecyclerView.findViewHolderForAdapterPosition(oldSelectionItemPosition);
                                if (null != oldItemHolder) {
                                    oldItemHolder.itemView.setSelected(false);
                                }
                            }
                        }
                        RecyclerView.ViewHolder itemHolder = fromRecyclerView.findViewHolderForAdapterPosition(childPosition);
                        if (null != itemHolder) {
                            itemHolder.itemView.setSelected(true);
                        }
                    }
                    // The listener hears every accessory click that found a column adapter,
                    // whether or not a column opened.
                    if (mHierarchyViewItemAdapter.mHierarchyItemClickListener != null) {
                        mHierarchyViewItemAdapter.mHierarchyItemClickListener.onAccessoryClick(view, newid);
                    }
                }
            }

            @Override
            public void onClick(View view, int childPosition) {
                //Simple Item Click
                int indexPosition = mRecyclerView != null ? mRecyclerView.getChildAdapterPosition((View) view.getParent()) : -1;
                HierarchyItemAdapterInternal<T> adapterInternal = mRecordCache.getAdapter(indexPosition);
                if (null != adapterInternal) {
                    T parent = adapterInternal.getParentId();
                    T newid = adapterInternal.getIdAt(childPosition);
                    if (newid == null) {
                        // we need to go to adapter for the data
                        newid = mHierarchyViewItemAdapter.getChildId(parent, childPosition);
                    }
                    if (mHierarchyViewItemAdapter.mHierarchyItemClickListener != null) {
                        mHierarchyViewItemAdapter.mHierarchyItemClickListener.onClick(view, newid);
                    }
                }
            }

            @Override
            public void onLongClick(View view, int childPosition) {
                //Long Item Click
                int indexPosition = mRecyclerView != null ? mRecyclerView.getChildAdapterPosition((View) view.getParent()) : -1;
                HierarchyItemAdapterInternal<T> adapterInternal = mRecordCache.getAdapter(indexPosition);
                if (null != adapterInternal) {
                    T parent = adapterInternal.getParentId();
                    T newid = adapterInternal.getIdAt(childPosition);
                    if (newid == null) {
                        // we need to go to adapter for the data
                        newid = mHierarchyViewItemAdapter.getChildId(parent, childPosition);
                    }
                    if (mHierarchyViewItemAdapter.mHierarchyItemClickListener != null) {
                        mHierarchyViewItemAdapter.mHierarchyItemClickListener.onLongClick(view, newid);
                    }
                }
            }
        }));
        HierarchyColumnHolder hierarchyColumnViewHolder = new HierarchyColumnHolder(recyclerView);
        return hierarchyColumnViewHolder;
    }

    @Override
    protected Bundle parcel() {
        Bundle savedInstance = super.parcel();
        // Same key the constructor reads on restore.
        savedInstance.putInt("mTotalColumns", mTotalColumns);
        return savedInstance;
    }

    @Override
    public int getItemCount() {
        // One outer item per column page.
        return mTotalColumns;
    }
}
