// Part of the Fiori hierarchy stand-ins (SAP's classes are not in the tree, not served): the columns a
// hierarchy orchestrator shows, left to right.
package com.sap.cloud.mobile.fiori.hierarchy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class RecordCache<T extends Serializable> {
    private final List<HierarchyItemAdapterInternal<T>> mColumns = new ArrayList<>();
    private final HierarchyViewItemAdapter<T, ?> mItemAdapter;

    RecordCache(HierarchyViewItemAdapter<T, ?> itemAdapter) {
        mItemAdapter = itemAdapter;
    }

    void clear() {
        mColumns.clear();
    }

    int size() {
        return mColumns.size();
    }

    HierarchyItemAdapterInternal<T> getAdapter(int column) {
        return column >= 0 && column < mColumns.size() ? mColumns.get(column) : null;
    }

    void addColumn(HierarchyItemAdapterInternal<T> adapter) {
        mColumns.add(adapter);
    }

    void addColumn(int column, HierarchyItemAdapterInternal<T> adapter) {
        mColumns.add(column, adapter);
    }

    /** Adds, at column, the column of parentId's children. */
    void addColumn(int column, T parentId) {
        mColumns.add(column, new HierarchyItemAdapterInternal<>(parentId, null, mItemAdapter));
    }

    /** The column that lists id, or null. */
    HierarchyItemAdapterInternal<T> getInternalAdapterForId(T id) {
        for (HierarchyItemAdapterInternal<T> column : mColumns) {
            if (column.getPosition(id) >= 0) {
                return column;
            }
        }
        return null;
    }

    /** The index of the column after the one that lists id, or -1 when no column lists it. */
    int childrenColumnForParent(T id) {
        for (int i = 0; i < mColumns.size(); i++) {
            if (mColumns.get(i).getPosition(id) >= 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /** Removes the columns before column. */
    void removeAdaptersBelow(int column) {
        mColumns.subList(0, Math.min(column, mColumns.size())).clear();
    }

    /** Removes column and the columns after it. */
    void removeAdaptersBeyond(int column) {
        if (column < mColumns.size()) {
            mColumns.subList(column, mColumns.size()).clear();
        }
    }
}
