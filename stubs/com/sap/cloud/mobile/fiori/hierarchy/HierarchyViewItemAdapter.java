// Stand-in for SAP Fiori's HierarchyViewItemAdapter (not in the tree, not served): what the app tells a
// HierarchyView about its items, and the cells it shows them in.
package com.sap.cloud.mobile.fiori.hierarchy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public abstract class HierarchyViewItemAdapter<T extends Serializable, K extends HierarchyView.CellHolder> {
    HierarchyItemClickListener<T> mHierarchyItemClickListener;

    /** The item at the top of the hierarchy, or null when there is none. */
    @Nullable
    public abstract T getRootId();

    @Nullable
    public abstract T getParentId(@NonNull T id);

    @NonNull
    public abstract T getChildId(@NonNull T parentId, int position);

    public abstract int getChildCountForParent(@NonNull T parentId);

    @NonNull
    public abstract K onCreateViewHolder(@NonNull ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull K holder, @NonNull T id);

    /** Told when an item, or its accessory (which drills into it), is touched. */
    public interface HierarchyItemClickListener<T> {
        void onAccessoryClick(View view, T id);

        void onClick(View view, T id);

        void onLongClick(View view, T id);
    }
}
