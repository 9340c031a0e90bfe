package com.sap.cloud.mobile.fiori.formcell;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.sap.cloud.mobile.fiori.R;

import java.util.Objects;

/**
 * FilterDialogFragment class that shows a filter as sections of form cells
 * in a {@link SectionedRecyclerViewAdapter}.
 * <p>
 * Each filter will most probably consist of only simple form cells, like
 * {@link SelectionFormCell}, {@link BooleanFormCell},...
 * <p>
 * Subclasses supply the sections, cell types and cell contents, and implement
 * resetChangeHandler and filterHasChanged.
 */
public abstract class FilterDialogFragment extends DialogFragment implements Toolbar.OnMenuItemClickListener {

    private static final String LIST_STATE_KEY = "LIST_STATE_KEY";

    private SectionedRecyclerViewAdapter mSectionedAdapter;
    private LinearLayoutManager mLayoutManager = null;
    private Parcelable mListState;

    private OnApplyListener mApplyListener;
    private OnDismissListener mDismissListener;

    /**
     * Return the number of the sections
     * @return the number of the sections
     */
    protected abstract int getNumberOfSections();

    /**
     * Return the number of filter rows in that section
     * @param sectionNr the section number
     * @return the number of filter rows
     */
    protected abstract int getCountOfItemsInSection(int sectionNr);

    /**
     * Return the celltype of a filter in a section and row.
     * @param sectionNr the section number
     * @param rowNr the row number
     * @return the cell type
     */
    protected abstract FormCell.WidgetType getCellTypeInSectionAtRow(int sectionNr, int rowNr);


    /**
     * Fill the cell in a section and row.
     * @param sectionNr the section number
     * @param rowNr the row number
     * @param cell the cell to fill
     */
    protected abstract void fillCellAtPosition(int sectionNr, int rowNr, FormCell cell);

    /**
     * Reset the selection of the filters
     */
    protected abstract void resetChangeHandler();

    /**
     * Returns whether the filter selection has changed. Called in dismiss. If there have not been
     * any changes the dialog is dismissed without confirmation.
     * @return true if the filter selection has changed
     */
    protected abstract boolean filterHasChanged();

    public interface OnApplyListener {

        /**
         * This callback will be invoked when the filter is applied
         */
        void onApply();
    }

    public interface OnDismissListener {

        /**
         * This callback will be invoked when dismiss is called and there is no dialog to dismiss
         */
        void onDismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        // The activity's inflater is used when possible so the views get the activity theme.
        if (getActivity() != null) {
            v = getActivity().getLayoutInflater().inflate(R.layout.fragment_fuifilter, container, false);
        } else {
            v = inflater.inflate(R.layout.fragment_fuifilter, container, false);
        }
        // The close icon is tinted with the theme's colorOnSurface, falling back to the app bar
        // text color.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_clear_24dp, Objects.requireNonNull(getContext()).getTheme());
        drawable.setTint(MaterialColors.getColor(getContext(), R.attr.colorOnSurface,
                getContext().getResources().getColor(R.color.FioriAppBarText, Objects.requireNonNull(getContext()).getTheme())));
        Toolbar toolbar=v.findViewById(R.id.filter_toolbar);
        toolbar.inflateMenu(R.menu.filter_activity_menu);
        toolbar.setTitle(R.string.filter_actionbar_title);
        toolbar.setNavigationIcon(drawable);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycle_view);
        // Fixed size is set because the list size comes from the subclass's section counts, not
        // from the content.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        mSectionedAdapter = new SectionedRecyclerViewAdapter() {
            @Override
            public int getItemCountForSection(int nr) {
                return FilterDialogFragment.this.getCountOfItemsInSection(nr);
            }

            @Override
            public void onBindCellHolder(FormCellHolder holder, int sectionNr, int rowNr) {
                FilterDialogFragment.this.fillCellAtPosition(sectionNr, rowNr, ((FormCell) holder.itemView));
            }

            @Override
            public int getItemViewType(int sectionNr, int rowNr) {
                return getCellTypeInSectionAtRow(sectionNr, rowNr).ordinal();
            }

            @Override
            public int getNumberOfSections() {
                return FilterDialogFragment.this.getNumberOfSections();
            }
        };

        recyclerView.setAdapter(mSectionedAdapter);

        final Button btnReset = (Button) v.findViewById(R.id.reset_button);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subclass changes its own model; the adapter is then told to rebind every
                // cell, because the cells show the model only when bound.
                resetChangeHandler();
                // to repaint UI
                mSectionedAdapter.notifyDataSetChanged();
            }
        });

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = super.onCreateDialog(savedInstanceState);
        result.requestWindowFeature(Window.FEATURE_NO_TITLE);
        result.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Back is handled on key up and sent through dismiss, so unsaved filter changes
                // still raise the confirmation.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    FilterDialogFragment.this.dismiss();
                    return true;
                }

                return false;
            }
        });
        return result;
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Point size = new Point();
                WindowManager windowManager = window.getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getSize(size);

                    // calculate percent of the smaller screen dimension
                    double newWidth = Math.min(size.x, size.y)*0.75; // 75% width
                    double newHeight = Math.min(size.x, size.y)*0.95; // 95% height
                    window.setLayout((int) newWidth, (int) newHeight);
                    window.setGravity(Gravity.CENTER);
                }
            }
        }
        super.onResume();
    }

    @Override
    public void dismiss() {
        // Outside a dialog, such as when embedded, there is no confirmation; the dismiss listener
        // is called instead.
        if (filterHasChanged() && getDialog() != null) {
            final AlertDialog confirmation = new AlertDialog.Builder(getContext()).setTitle(R.string.filter_confirm_title)
                    .setMessage(R.string.filter_confirm_message).setPositiveButton(R.string.filter_apply_filter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The call goes to the superclass dismiss, because this class's
                            // dismiss would check filterHasChanged and ask again.
                            FilterDialogFragment.super.dismiss();
                            if (mApplyListener != null) {
                                mApplyListener.onApply();
                            }
                        }
                    }).setNegativeButton(R.string.filter_confirm_discard, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Discard only closes the fragment; resetting the selection is left to
                            // the subclass.
                            dialog.cancel();
                            FilterDialogFragment.super.dismiss();
                        }
                    }).create();
            confirmation.getWindow().setDimAmount(0.6F);
            confirmation.show();
        } else {
            if (getDialog() != null) {
                super.dismiss();
            } else {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Home resets the filters first, so filterHasChanged is expected to be false and dismiss
        // closes without asking.
        if (item.getItemId() == android.R.id.home) {
            resetChangeHandler();
            mSectionedAdapter.notifyDataSetChanged();
            dismiss();
            return true;
        }
        if (item.getItemId() == R.id.applyFilterButton) {
            if (mApplyListener != null) {
                mApplyListener.onApply();
            }
            // Apply closes through the superclass dismiss, skipping the discard prompt on purpose.
            super.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The layout manager exists only after onCreateView, so saving state before the view is
        // created would fail.
        mListState = mLayoutManager.onSaveInstanceState();
        state.putParcelable(LIST_STATE_KEY, mListState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null)
        {
            mListState = savedInstanceState.getParcelable(LIST_STATE_KEY);
            // The scroll position is restored here, after the view and adapter exist.
            mLayoutManager.onRestoreInstanceState(mListState);
        }
    }

    /**
     * Set the listener that will be called when the filter is applied
     * @param listener the apply listener
     */
    public void setApplyListener(OnApplyListener listener) {
        mApplyListener = listener;
    }

    /**
     * Set the listener that will be called when {@link com.sap.cloud.mobile.fiori.formcell.FilterDialogFragment#dismiss()}
     * is called and there is no dialog to dismiss.
     * @param listener the dismiss listener
     */
    public void setDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

}
