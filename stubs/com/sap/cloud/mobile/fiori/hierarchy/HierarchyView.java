// Stand-in for SAP Fiori's HierarchyView (not in the tree, not served): the view that shows a hierarchy as
// columns, one per level; the tree uses only its cell holder type.
package com.sap.cloud.mobile.fiori.hierarchy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public class HierarchyView<T extends Serializable, K extends HierarchyView.CellHolder> extends FrameLayout {
    public HierarchyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The holder of one item's cell. */
    public abstract static class CellHolder extends RecyclerView.ViewHolder {
        public CellHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
