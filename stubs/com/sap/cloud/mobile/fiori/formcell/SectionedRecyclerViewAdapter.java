// Stand-in for SAP Fiori's SectionedRecyclerViewAdapter (not in the tree, not served): lists form cells in
// sections, one after another; a subclass gives the sections, their rows, the kind of cell of each row, and
// fills the cells.
package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<FormCellHolder> {
    public abstract int getNumberOfSections();

    public abstract int getItemCountForSection(int sectionNr);

    /** The FormCell.WidgetType ordinal of the cell at the row. */
    public abstract int getItemViewType(int sectionNr, int rowNr);

    public abstract void onBindCellHolder(FormCellHolder holder, int sectionNr, int rowNr);

    /** The section and row of an adapter position. */
    private int[] sectionAndRow(int position) {
        int section = 0;
        while (position >= getItemCountForSection(section)) {
            position -= getItemCountForSection(section);
            section++;
        }
        return new int[]{section, position};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getNumberOfSections(); i++) {
            count += getItemCountForSection(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] sr = sectionAndRow(position);
        return getItemViewType(sr[0], sr[1]);
    }

    /** Makes the cell of the kind given; the picker cells are the kinds there are here. */
    @NonNull
    @Override
    public FormCellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        FormCell.WidgetType type = FormCell.WidgetType.values()[viewType];
        switch (type) {
            case DATE_TIME_PICKER:
                return new FormCellHolder(new DateTimePickerFormCell(context));
            case DURATION_PICKER:
                return new FormCellHolder(new DurationPickerFormCell(context));
            default:
                throw new IllegalArgumentException("No filter cell of kind " + type);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FormCellHolder holder, int position) {
        int[] sr = sectionAndRow(position);
        onBindCellHolder(holder, sr[0], sr[1]);
    }
}
