// Stand-in for SAP Fiori's FormCellHolder (not in the tree, not served): the holder of a form cell view in a
// list of form cells.
package com.sap.cloud.mobile.fiori.formcell;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FormCellHolder extends RecyclerView.ViewHolder {
    public FormCellHolder(@NonNull View cell) {
        super(cell);
    }
}
