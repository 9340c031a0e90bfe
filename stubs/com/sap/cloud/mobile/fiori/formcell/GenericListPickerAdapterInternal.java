// Stand-in for SAP Fiori's GenericListPickerAdapterInternal (not in the tree, not served): the list of a list
// picker; each row is the app's item view with a check box (or a radio button for single selection), and the
// selected items can be shown again in a section above all items.
package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sap.cloud.mobile.fiori.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class GenericListPickerAdapterInternal<V extends View, T extends Serializable>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the label of the selected section when the number of selected items changes. */
    public interface OnSelectedItemsCountChangedListener {
        void onSelectedItemsCountChanged(CharSequence selectedItemText);
    }

    /** Told when a single selection should close the picker. */
    public interface OnDismissOnSingleSelectionListener {
        void onDismissOnSingleSelection();
    }

    private static final int TYPE_HEADER = -1;

    private final Context mContext;
    private final GenericListPickerFormCellAdapter<V, T> mProvider;
    private final LinkedHashSet<T> mSelection = new LinkedHashSet<>();
    private boolean mSingleSelect;
    private boolean mShowSelected = true;
    private boolean mDismissOnSingleSelection;
    private boolean mClearSingleSelection;
    private boolean mLeftToRight = true;
    private CharSequence mAllItemLabel;
    private CharSequence mSelectedItemLabel;
    private CharSequence mAnchorButtonLabel;
    private OnSelectedItemsCountChangedListener mCountListener;
    private OnDismissOnSingleSelectionListener mDismissListener;
    /** The selection shown in the selected section, fixed until the list is refreshed. */
    private List<T> mShownSelection = new ArrayList<>();

    public GenericListPickerAdapterInternal(Context context, GenericListPickerFormCellAdapter<V, T> provider) {
        mContext = context;
        mProvider = provider;
    }

    public List<T> getSelection() {
        return new ArrayList<>(mSelection);
    }

    /** Selects exactly the given items (none when null). */
    public void setSelections(List<T> selections) {
        mSelection.clear();
        if (selections != null) {
            mSelection.addAll(selections);
        }
        refreshShownSelection();
    }

    public boolean isSingleSelect() {
        return mSingleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        mSingleSelect = singleSelect;
    }

    public boolean isShowSelected() {
        return mShowSelected;
    }

    public void setShowSelected(boolean showSelected) {
        mShowSelected = showSelected;
        refreshShownSelection();
    }

    public void setDismissOnSingleSelection(boolean dismiss) {
        mDismissOnSingleSelection = dismiss;
    }

    /** Whether tapping the selected item of a single selection clears it. */
    public void setClearSingleSelection(boolean clear) {
        mClearSingleSelection = clear;
    }

    /** Whether the selector stands at the start of a row (else at its end). */
    public void setLeftToRight(boolean leftToRight) {
        mLeftToRight = leftToRight;
    }

    public void setAllItemLabel(CharSequence label) {
        mAllItemLabel = label;
    }

    public void setSelectedItemLabel(CharSequence label) {
        mSelectedItemLabel = label;
    }

    /** The label of the button that scrolls back to the selected section. */
    public void setAnchorButtonLabel(CharSequence label) {
        mAnchorButtonLabel = label;
    }

    public void setOnSelectedItemsCountChangedListener(OnSelectedItemsCountChangedListener listener) {
        mCountListener = listener;
    }

    public void setOnDismissOnSingleSelectionListener(OnDismissOnSingleSelectionListener listener) {
        mDismissListener = listener;
    }

    /** The label of the selected section with the count; the anchor button's label when forAnchor. */
    public CharSequence getSelectedText(boolean forAnchor) {
        CharSequence label = forAnchor && mAnchorButtonLabel != null ? mAnchorButtonLabel
                : mSelectedItemLabel != null ? mSelectedItemLabel : mContext.getString(R.string.list_picker_selected);
        return label + " (" + mSelection.size() + ")";
    }

    private boolean showsSelectedSection() {
        return mShowSelected && !mSingleSelect;
    }

    private void refreshShownSelection() {
        mShownSelection = new ArrayList<>(mSelection);
    }

    /** Rows: [selected header, shown selection...,] all header, all items. */
    private int selectedRows() {
        return showsSelectedSection() ? 1 + mShownSelection.size() : 0;
    }

    @Override
    public int getItemCount() {
        return selectedRows() + 1 + mProvider.getItemCount();
    }

    private int itemPosition(int position) {
        return position - selectedRows() - 1;
    }

    private boolean isHeader(int position) {
        return (showsSelectedSection() && position == 0) || position == selectedRows();
    }

    private T itemAt(int position) {
        if (showsSelectedSection() && position <= mShownSelection.size()) {
            return mShownSelection.get(position - 1);
        }
        return mProvider.getId(itemPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        int item = itemPosition(position);
        return item >= 0 ? mProvider.getItemViewType(item) : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(parent.getContext());
            int padding = mProvider.getItemTopMargin(parent.getContext());
            header.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(header) {
            };
        }
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CompoundButton selector = mSingleSelect ? new RadioButton(parent.getContext()) : new CheckBox(parent.getContext());
        selector.setClickable(false);
        LinearLayout.LayoutParams selectorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        selectorParams.gravity = mProvider.getSelectorGravity();
        selectorParams.topMargin = mProvider.getSelectorTopMargin(parent.getContext());
        selectorParams.bottomMargin = mProvider.getSelectorBottomMargin(parent.getContext());
        V itemView = mProvider.onCreateView(viewType, parent.getContext());
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        itemParams.topMargin = mProvider.getItemTopMargin(parent.getContext());
        itemParams.bottomMargin = mProvider.getItemBottomMargin(parent.getContext());
        if (mLeftToRight) {
            row.addView(selector, selectorParams);
            row.addView(itemView, itemParams);
        } else {
            row.addView(itemView, itemParams);
            row.addView(selector, selectorParams);
        }
        return new RowHolder(row, selector, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            ((TextView) holder.itemView).setText(position == 0 && showsSelectedSection()
                    ? getSelectedText(false)
                    : mAllItemLabel != null ? mAllItemLabel : mContext.getString(R.string.list_picker_all));
            return;
        }
        RowHolder row = (RowHolder) holder;
        T item = itemAt(position);
        int itemPosition = itemPosition(position);
        if (itemPosition >= 0) {
            mProvider.onBindPosition(itemPosition);
        }
        mProvider.onBindView(row.mItemView, item);
        row.mSelector.setChecked(mSelection.contains(item));
        holder.itemView.setOnClickListener(v -> toggle(item));
    }

    private void toggle(T item) {
        boolean selected;
        if (mSingleSelect) {
            if (mSelection.contains(item)) {
                if (!mClearSingleSelection) {
                    return;
                }
                mSelection.clear();
                selected = false;
            } else {
                for (T old : new ArrayList<>(mSelection)) {
                    mProvider.onSelectionChanged(old, false);
                }
                mSelection.clear();
                mSelection.add(item);
                selected = true;
            }
        } else {
            selected = mSelection.add(item);
            if (!selected) {
                mSelection.remove(item);
            }
        }
        mProvider.onSelectionChanged(item, selected);
        notifyDataSetChanged();
        if (mCountListener != null) {
            mCountListener.onSelectedItemsCountChanged(getSelectedText(true));
        }
        if (mSingleSelect && selected && mDismissOnSingleSelection && mDismissListener != null) {
            mDismissListener.onDismissOnSingleSelection();
        }
    }

    private final class RowHolder extends RecyclerView.ViewHolder {
        final CompoundButton mSelector;
        final V mItemView;

        RowHolder(View row, CompoundButton selector, V itemView) {
            super(row);
            mSelector = selector;
            mItemView = itemView;
        }
    }
}
