package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.sap.cloud.mobile.fiori.R;

import java.io.Serializable;

/**
 * Adapter for FormCell ListPicker. It's responsible for managing creating views and populating them
 * with data. It provides the highest flexibility and expects the clients to implement most of the
 * required functionality like RecyclerView.Adapter does.
 *
 * @param <V> The type of view that is used for items.
 * @param <T> The type of value used to identify an element. Must implement Serializable.
 */
public abstract class GenericListPickerFormCellAdapter<V extends View, T extends Serializable> {

    /**
     * Method invoked when creating a new view for the given viewType.
     *
     * @param viewType The type of the viewholder to be created
     * @param context  The application context
     * @return The newly created view for given type.
     */
    protected abstract V onCreateView(int viewType, @NonNull Context context);

    /**
     * Populates the given view with the given item
     *
     * @param pickerItemView The view to populate
     * @param item           The item to put into the view
     */
    protected abstract void onBindView(@NonNull V pickerItemView, @NonNull T item);

    /**
     * Gets the ID for the element, e.g. the element's name
     *
     * @param position the position of the current item
     * @return ID for the current element
     */
    protected abstract T getId(int position);

    /**
     * @return The number total number of items in the dataset
     */
    protected abstract int getItemCount();

    /**
     * The type of item populating the list at given position
     *
     * @param position The current position.
     */
    protected abstract int getItemViewType(int position);

    protected int getItemTopMargin(Context context) {
        // The same dimension is used for the top and bottom margins, so items are spaced evenly
        // unless one getter is overridden.
        return (int) context.getResources().getDimension(R.dimen.list_picker_value_item_margin_top_and_bottom);
    }

    protected int getItemBottomMargin(Context context) {
        return (int) context.getResources().getDimension(R.dimen.list_picker_value_item_margin_top_and_bottom);
    }

    protected int getSelectorTopMargin(Context context) {
        // A bigger selector margin difference than the item margin is clamped to zero; e.g. an
        // item margin of 12 and a difference of 16 gives 0, not -4.
        return Math.max(getItemTopMargin(context) - (int) context.getResources().getDimension(R.dimen.list_picker_value_item_selector_margin_diff), 0);
    }

    protected int getSelectorBottomMargin(Context context) {
        return Math.max(getItemBottomMargin(context) - (int) context.getResources().getDimension(R.dimen.list_picker_value_item_selector_margin_diff), 0);
    }

    protected int getSelectorGravity() {
        // Pins the selector to the top of a tall item, centred horizontally, unless a subclass
        // overrides this.
        return Gravity.TOP | Gravity.CENTER;
    }

    /**
     * This hook getting called whenever the item selection changed but not with in the initial setSelections call.
     * @param item selected item
     * @param selected true: selected, false: de-selected
     */
    protected void onSelectionChanged(@NonNull T item, boolean selected) {
    }

    /**
     * Hook called when the currently bind position in a RecyclerView changes.
     * <p>
     * The new position will be bound at the end of this method.
     *
     * @param position The position that's going to be bound.
     */
    protected void onBindPosition(int position) {
    }
}
