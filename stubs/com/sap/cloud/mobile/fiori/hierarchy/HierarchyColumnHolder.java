// Stand-in for SAP Fiori's HierarchyColumnHolder (not in the tree, not served): the holder of one column,
// a list of the items of one level.
package com.sap.cloud.mobile.fiori.hierarchy;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class HierarchyColumnHolder extends RecyclerView.ViewHolder {
    final RecyclerView mColumn;

    HierarchyColumnHolder(@NonNull RecyclerView column) {
        super(column);
        mColumn = column;
    }
}
