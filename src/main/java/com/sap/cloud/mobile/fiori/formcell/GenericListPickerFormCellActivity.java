package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.sap.cloud.mobile.fiori.R;
import com.sap.cloud.mobile.fiori.search.FioriSearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * The Generic List Picker Activity
 *
 * @param <V> The type of view that is used for children.
 * @param <T> The type of value used to identify an element. Must implement Serializable.
 */
public abstract class GenericListPickerFormCellActivity<V extends View, T extends Serializable> extends AppCompatActivity {

    /**
     * The action name for items update.
     * Will be broadcast via {@link LocalBroadcastManager}
     */
    public static final String ACTION_ITEMS_SELECTED = "fiori.list_picker_filter.items_selected";
    /**
     * Created in onCreate before any selection getter or setter can be used; getSelections,
     * setSelections and isSingleSelect assume it is set, while notifyDataSetChanged and reset
     * check it for null.
     */
    private GenericListPickerAdapterInternal<V, T> mPickerAdapter;
    /**
     * Either newly added under the tag "GenericListPickerDialogFragment" or the one the
     * FragmentManager restored after a configuration change; null until onCreate reaches
     * setListFormCellItemProvider.
     */
    private GenericListPickerFormCellFragment<V, T> mListPickerDialogFragment;
    private String mTitle;
    private CharSequence mFooterButtonLabel;
    private boolean mSearchEnabled;
    private boolean mShowExitDialog;
    /**
     * Read together with the adapter's single-select mode in onSelectionChanged; it has no effect
     * in multi-select mode.
     */
    private boolean mDismissOnSingleSelection = false;
    private boolean mHideFooterWhenDismissOnSingleSelection;
    private boolean mShowPrompt;
    private CharSequence mPromptText;
    private GenericListPickerSelectionsUpdatedListener<T> mOnSelectionsUpdatedListener;

    /**
     * Gets the id for a given position.
     * The position is not located yet when this method is called
     *
     * @param position the position in the list
     * @return the id for item at the position
     */
    protected abstract T getId(int position);

    /**
     * @return The count of list inside the adapter
     */
    protected abstract int getItemCount();

    /**
     * The type of item populating the list at the given position
     *
     * @param position The current position
     * @return The type of item as an integer
     */
    protected abstract int getItemViewType(int position);


    /**
     * Inflates the layout for a list item
     *
     * @param viewType The type of item as an integer
     * @param context  The current application context.
     * @return An item that will be shown in the Picker.
     */
    @NonNull
    protected abstract V onCreateView(int viewType, @NonNull Context context);


    /**
     * Populates the given picker view with data for the list item provided
     *
     * @param pickerItemView The currently inflated view to be populated with the data represented by item
     * @param item           The id of the item that should be shown in the provided view
     */
    protected abstract void onBindView(@NonNull V pickerItemView, @NonNull T item);

    protected int getItemTopMargin() {
        return (int) getApplicationContext().getResources().getDimension(R.dimen.list_picker_value_item_margin_top_and_bottom);
    }

    protected int getItemBottomMargin() {
        return (int) getApplicationContext().getResources().getDimension(R.dimen.list_picker_value_item_margin_top_and_bottom);
    }

    int getSelectorTopMargin() {
        // The selector sits closer to the item edge than the item content by the selector margin
        // difference, clamped at zero so an overridden item margin smaller than that difference
        // never yields a negative margin.
        return Math.max(getItemTopMargin() - (int) getApplicationContext().getResources().getDimension(R.dimen.list_picker_value_item_selector_margin_diff), 0);
    }

    int getSelectorBottomMargin() {
        return Math.max(getItemBottomMargin() - (int) getApplicationContext().getResources().getDimension(R.dimen.list_picker_value_item_selector_margin_diff), 0);
    }

    protected int getSelectorGravity(){
        return Gravity.TOP | Gravity.CENTER;
    }

    /**
     * Provides a hook to extract objects from Intent passed in from the invoking activity
     *
     * @param userData user data set by the calling code.
     */
    protected void restoreData(Bundle userData) {
    }

    /**
     * A hook to save data that will be returned to the calling code.
     *
     * @return User data.
     */
    protected Bundle saveData() {
        return new Bundle();
    }

    /**
     * Return the current list of selections.
     * @return The current list of selections.
     */
    @NonNull
    public List<T> getSelections() {
        // Returns a new ArrayList, so finish and onSaveInstanceState can cast it to ArrayList and
        // put it in a Bundle or Intent as a Serializable.
        return new ArrayList<>(mPickerAdapter.getSelection());
    }

    /**
     * Sets the current list of selections to the provided List. Make sure the item IDs in the provided List are unique.
     * Duplicate item IDs, i.e. IDs refer to more than one item, will cause wrong view behaviour, especially in the
     * single selection case.
     * Call this method with an empty list to clear all selections.
     * @param listIDs The List of item IDs as List
     */
    protected void setSelections(@NonNull List<T> listIDs) {
        mPickerAdapter.setSelections(listIDs);
    }

    /**
     * This hook getting called whenever the item selection changed but not with in the initial setSelections call.
     * If derived subclasses override onSelectionChanged this method needs to be called by the subclasses.
     * @param item selected item
     * @param selected true: selected, false: de-selected
     */
    protected void onSelectionChanged(@NonNull T item, boolean selected) {
        /* When true: just need to dismiss current list picker with save selection as true,
            finish() will get selections and broadcast them
         */
        if(mDismissOnSingleSelection && mPickerAdapter.isSingleSelect()) {
            // Marking the fragment to save makes finish broadcast SAVE_SELECTION as true, so the
            // caller keeps this single choice.
            mListPickerDialogFragment.setSaveSelection(true);
            // finish collects the current selections and broadcasts them, so no selection is
            // passed from here.
            finish();
        }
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

    /**
     * Sets a listener which gets notified when the selection changed.
     */
    public void setOnSelectionsUpdatedListener(GenericListPickerSelectionsUpdatedListener<T> onSelectionsUpdatedListener) {
        mOnSelectionsUpdatedListener = onSelectionsUpdatedListener;
    }

    /**
     * Finishes the Activity and broadcasts the selection states
     */
    @Override
    public void finish() {
        // With no fragment, for example when finish runs before onCreate has added one, the
        // broadcast reports SAVE_SELECTION as false.
        boolean saveSelection = mListPickerDialogFragment != null && mListPickerDialogFragment.isSaveSelection();
        Intent itemUpdateBroadCast = new Intent(ACTION_ITEMS_SELECTED);
        // The key matches the one onCreate reads and onSaveInstanceState writes, so a caller can
        // pass the broadcast list back in to start again from it.
        itemUpdateBroadCast.putExtra("IDS_FOR_SELECTED_ITEM", (ArrayList<T>) getSelections());
        itemUpdateBroadCast.putExtra("SAVE_SELECTION", saveSelection);
        // The broadcast goes out before the listener is called, and both happen before
        // super.finish.
        LocalBroadcastManager.getInstance(this).sendBroadcast(itemUpdateBroadCast);
        if (mOnSelectionsUpdatedListener != null) {
            mOnSelectionsUpdatedListener.onSelectionsUpdated(getSelections());
        }
        super.finish();
        // Pairs with the slide_up animation in onCreate: the activity opens with no exit animation
        // for the previous screen and closes by sliding down.
        overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Must run right after super.onCreate so the enter transition applies to this activity's
        // opening.
        overridePendingTransition(R.anim.slide_up, R.anim.list_picker_exit);
        setContentView(R.layout.activity_generic_list_picker);
        //Hide the Default ActionBar
        ActionBar actionBar = getSupportActionBar();
        // The toolbar comes from the fragment layout (see getToolbar), so the default action bar
        // is hidden so that two bars are never shown.
        if (actionBar != null) actionBar.hide();
        boolean isSingleSelect = intent.getBooleanExtra("isSingleSelect", false);
        // With no extra this is null and becomes an empty list, so the picker opens with nothing
        // selected.
        List<T> ids = (List<T>) intent.getSerializableExtra("IDS_FOR_SELECTED_ITEM");
        if (ids == null) {
            ids = new ArrayList<>();
        }

        // The below is for handling screen rotation:
        // the savedInstanceState has been updated with selections
        if (savedInstanceState != null) {
            // On recreation the saved state replaces the Intent's selections, since the Intent
            // still holds the selections the picker started with.
            ids.clear();
            List<T> newIds = (List<T>) savedInstanceState.getSerializable("IDS_FOR_SELECTED_ITEM");
            if (newIds != null) {
                // In single-select mode only the first saved ID is kept; e.g. saved [a, b]
                // restores as [a].
                if (isSingleSelect && newIds.size() > 0) {
                    ids.clear();
                    ids.add(newIds.get(0));
                } else {
                    // Drops repeated IDs, because setSelections requires unique IDs; e.g. [a, b,
                    // a] becomes [a, b].
                    for(T id: newIds) {
                        if(!ids.contains(id)) {
                            ids.add(id);
                        }
                    }
                }
            }
        }
        // This anonymous adapter forwards every hook to the activity, so subclasses override the
        // activity methods and not the adapter's.
        mPickerAdapter = new GenericListPickerAdapterInternal<>(this, new GenericListPickerFormCellAdapter<V, T>() {
            @NonNull
            @Override
            protected V onCreateView(int viewType, @NonNull Context context) {
                return GenericListPickerFormCellActivity.this.onCreateView(viewType, context);
            }

            @Override
            protected void onBindView(@NonNull V pickerItemView, @NonNull T item) {
                GenericListPickerFormCellActivity.this.onBindView(pickerItemView, item);
            }

            @Override
            protected int getItemViewType(int position) {
                return GenericListPickerFormCellActivity.this.getItemViewType(position);
            }

            @Override
            protected int getItemCount() {
                return GenericListPickerFormCellActivity.this.getItemCount();
            }

            @Override
            protected T getId(int position) {
                return GenericListPickerFormCellActivity.this.getId(position);
            }

            @Override
            protected void onSelectionChanged(T id, boolean selected) {
                GenericListPickerFormCellActivity.this.onSelectionChanged(id, selected);
            }

            @Override
            protected void onBindPosition(int position) {
                GenericListPickerFormCellActivity.this.onBindPosition(position);
            }

            @Override
            protected int getItemTopMargin(Context context) {
                return GenericListPickerFormCellActivity.this.getItemTopMargin();
            }

            @Override
            protected int getItemBottomMargin(Context context) {
                return GenericListPickerFormCellActivity.this.getItemBottomMargin();
            }

            @Override
            protected int getSelectorTopMargin(Context context) {
                return GenericListPickerFormCellActivity.this.getSelectorTopMargin();
            }

            @Override
            protected int getSelectorBottomMargin(Context context) {
                return GenericListPickerFormCellActivity.this.getSelectorBottomMargin();
            }

            @Override
            protected int getSelectorGravity() {
                return GenericListPickerFormCellActivity.this.getSelectorGravity();
            }
        });
        // Selections are set before single-select mode, so they go into the adapter before it
        // knows whether only one is allowed.
        getAdapter().setSelections(ids);
        getAdapter().setSingleSelect(isSingleSelect);
        getAdapter().setLeftToRight(intent.getBooleanExtra("isSelectorOnStart", true));
        getAdapter().setShowSelected(intent.getBooleanExtra("SHOW_SELECTED_ITEM_SECTION", true));
        getAdapter().setAllItemLabel(intent.getCharSequenceExtra("LABEL_FOR_ALL_ITEM"));
        getAdapter().setSelectedItemLabel(intent.getCharSequenceExtra("LABEL_FOR_SELECTED_ITEM"));
        getAdapter().setAnchorButtonLabel(intent.getCharSequenceExtra("ANCHOR_BUTTON_LABEL"));
        getAdapter().setClearSingleSelection(intent.getBooleanExtra("CLEAR_SINGLE_SELECTION", false));
        // The extra key is the decimal string of the resource ID, not the string resource's text.
        String title = intent.getStringExtra(String.valueOf(R.string.list_picker_activity_title));
        // An empty or missing title leaves the current title in place.
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        setFooterButtonLabel(intent.getStringExtra("FOOTER_BUTTON_LABEL"));
        Bundle listPickerData = intent.getBundleExtra("USER_DATA");
        // Called before the picker fragment is created, so subclass data is ready when
        // setListFormCellItemProvider(adapter) runs; listPickerData is null when USER_DATA is
        // absent.
        restoreData(listPickerData);
        setSearchEnabled(intent.getBooleanExtra("SEARCH_ENABLED", false));
        setShowExitDialog(intent.getBooleanExtra("SHOW_EXIT_DIALOG", true));
        setDismissOnSingleSelection(intent.getBooleanExtra("DISMISS_ON_SINGLE_SELECTION", false));
        setHideFooterWhenDismissOnSingleSelection(intent.getBooleanExtra("HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION", false));
        setShowPrompt(intent.getBooleanExtra("SHOW_PROMPT", false));
        setPromptText(intent.getCharSequenceExtra("PROMPT_TEXT"));
        int layoutId = intent.getIntExtra("PICKER_LAYOUT", R.layout.picker_fragment_layout);
        int recyclerId = intent.getIntExtra("RECYCLER_ID", R.id.filterList);
        // Passes the fields the setters above just filled; those setters could not reach the
        // fragment yet because it was still null.
        setListFormCellItemProvider(getAdapter(), layoutId, recyclerId, mTitle, mFooterButtonLabel, mSearchEnabled, mShowExitDialog, mDismissOnSingleSelection, mHideFooterWhenDismissOnSingleSelection, mShowPrompt, mPromptText);
        Bundle inputExtras = intent.getExtras();
        if (inputExtras != null) {
            // The extras are cleared once read, so a later read of the Intent, such as on
            // recreation, gets defaults and relies on savedInstanceState instead.
            inputExtras.clear();
        }
    }

    /**
     * Creates the list picker fragment, or finds the existing one, and then passes the
     * adapter on to {@link #setListFormCellItemProvider(RecyclerView.Adapter)}.
     *
     * @param adapter Original Recycler view adapter provided by GenericListPickerActivity.
     * @param layoutId The ID of the layout you wish to inflate into the activity.
     * @param recyclerId The ID of the recycler view you want to set the items on
     * @param title The title to display in the app bar of the activity.
     * @param footerButtonLabel The label of the OK button to display.
     * @param searchEnabled If true the picker activity gets a search capability
     * @param showExitDialog If true an exit dialog asking the user about saving selections will be shown.
     * @param dismissOnSingleSelection If true the picker activity gets dismissed with the selected item in single select mode.
     * @param hideFooterWhenDismissOnSingleSelection If true the picker activity will hide footer when dismissOnSingleSelection is enabled.
     * @param showPrompt If true, the picker activity will show prompt text and the footer will be hidden
     * @param promptText The prompt text for single-section activty
     */
    private void setListFormCellItemProvider(RecyclerView.Adapter adapter,
                                               int layoutId,
                                               int recyclerId,
                                               String title,
                                               CharSequence footerButtonLabel,
                                               boolean searchEnabled,
                                               boolean showExitDialog,
                                               boolean dismissOnSingleSelection,
                                               boolean hideFooterWhenDismissOnSingleSelection,
                                               boolean showPrompt,
                                               CharSequence promptText) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager
                .findFragmentByTag("GenericListPickerDialogFragment");
        // After rotation the FragmentManager already holds the fragment, and adding another under
        // the same tag would stack two pickers.
        if (fragment == null) {
            mListPickerDialogFragment = GenericListPickerFormCellFragment.newInstance(layoutId, recyclerId, title, footerButtonLabel, searchEnabled, showExitDialog, dismissOnSingleSelection, hideFooterWhenDismissOnSingleSelection, showPrompt, promptText);
            // commit is asynchronous, so the fragment's view and toolbar may not exist yet when
            // the hook below runs.
            manager.beginTransaction().add(R.id.list_picker_root,
                    mListPickerDialogFragment, "GenericListPickerDialogFragment").commit();
        } else {
            // The restored fragment keeps its own arguments; the layout, title and flags passed in
            // here are used only when a new one is created.
            mListPickerDialogFragment = (GenericListPickerFormCellFragment<V, T>) fragment;
        }
        setListFormCellItemProvider(adapter);
    }

    /**
     * Overload this method to provide the recycler view adapter. This adapter controls how
     * each cell looks. This method will be called after all the member properties in the activity
     * have been set. You can overload this method to change the adapter before it gets set in
     * the fragment and used.
     *
     * @param adapter Original Recycler view adapter provided by GenericListPickerActivity.
     */
    protected void setListFormCellItemProvider(RecyclerView.Adapter adapter) {
    }

    protected GenericListPickerAdapterInternal<V, T> getAdapter() {
        return mPickerAdapter;
    }

    /**
     * Notify the adapter that a data change has occurred. This will manage the item in the recycler view.
     */
    protected void notifyDataSetChanged() {
        if (mPickerAdapter != null)
            mPickerAdapter.notifyDataSetChanged();
    }

    /**
     * Reset all item selections
     */
    protected void reset() {
        if (mPickerAdapter != null) {
            // A null list clears all selections here, while the setSelections method of this class
            // documents passing an empty list for that.
            mPickerAdapter.setSelections(null);
            mPickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the title of the application bar.
     *
     * @param title the application bar title.
     */
    public void setTitle(@Nonnull String title) {
        mTitle = title;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Sets the label string for the OK button.
     *
     * @param label the OK button label.
     */
    public void setFooterButtonLabel(CharSequence label) {
        mFooterButtonLabel = label;
    }

    /**
     * If true the picker activity gets a search capability
     *
     * @return boolean True if the list picker has search capability, false otherwise.
     */
    public boolean isSearchEnabled() {
        return mSearchEnabled;
    }

    /**
     * If true the picker activity gets a search capability
     *
     * @param searchEnabled the activity has search capability.
     */
    public void setSearchEnabled(boolean searchEnabled) {
        mSearchEnabled = searchEnabled;
        if (mListPickerDialogFragment != null) {
            mListPickerDialogFragment.setSearchEnabled(searchEnabled);
        }
    }

    /**
     * If true an exit dialog asking the user about saving selections will be shown.
     *
     * @return boolean True if the exit dialog will be shown, false otherwise.
     */
    public boolean isShowExitDialog() {
        return mShowExitDialog;
    }

    /**
     * If true an exit dialog asking the user about saving selections will be shown.
     *
     * @param showExitDialog exit dialog will be shown.
     */
    public void setShowExitDialog(boolean showExitDialog) {
        mShowExitDialog = showExitDialog;
        if (mListPickerDialogFragment != null) {
            mListPickerDialogFragment.setShowExitDialog(showExitDialog);
        }
    }

    /**
     * If true the list picker will be dismissed when a value is selected within the List Picker
     *
     * @return boolean True if the list picker could be dismissed when a value is selected, false
     * otherwise
     */
    public boolean isDismissOnSingleSelection() {
        return mDismissOnSingleSelection;
    }

    /**
     * If true the list picker will be dismissed when a value is selected within the List Picker
     *
     * @param dismissOnSingleSelection the list picker activity could be dismissed when a value is
     *                                 selected
     */
    public void setDismissOnSingleSelection(boolean dismissOnSingleSelection) {
        // Stored only; the fragment gets this value when it is created, so changing it later does
        // not update an existing fragment.
        mDismissOnSingleSelection = dismissOnSingleSelection;
    }

    /**
     * Flag indicating whether to hide footer with AddButton
     */
    public boolean isHideFooterWhenDismissOnSingleSelection() {
        return mHideFooterWhenDismissOnSingleSelection;
    }

    /**
     * Set flag indicating whether to hide footer with AddButton
     */
    public void setHideFooterWhenDismissOnSingleSelection(boolean hideFooterWhenDismissOnSingleSelection) {
        // Like setDismissOnSingleSelection, this reaches only a fragment created after the call.
        mHideFooterWhenDismissOnSingleSelection = hideFooterWhenDismissOnSingleSelection;
    }

    /**
     * If true, the picker activity will show prompt text and the footer will be hidden
     *
     * @return boolean True if the picker activity will show prompt text and the footer will be hidden, false otherwise.
     */
    public boolean isShowPrompt() {
        return mShowPrompt;
    }

    /**
     * If true, the picker activity will show prompt text and the footer will be hidden
     *
     * @param showPrompt true if the picker activity will show prompt text and the footer will be hidden
     */
    public void setShowPrompt(boolean showPrompt) {
        mShowPrompt = showPrompt;
        if (mListPickerDialogFragment != null) {
            mListPickerDialogFragment.setShowPrompt(showPrompt);
        }
    }

    /**
     * Gets the prompt text for single-section activty
     *
     * @return The prompt text for single-section activty
     */
    public CharSequence getPromptText() {
        return mPromptText;
    }

    /**
     * Sets the prompt text for single-section activty
     *
     * @param promptText The prompt text for single-section activty
     */
    public void setPromptText(CharSequence promptText) {
        mPromptText = promptText;
        if (mListPickerDialogFragment != null) {
            mListPickerDialogFragment.setPromptText(promptText);
        }
    }

    /**
     * To get {@link FioriSearchView} to configure search capabilities.
     *
     * @return {@link FioriSearchView} to configure search capabilities.
     */
    @Nullable
    public FioriSearchView getFioriSearchView() {
        MenuItem menuItem = getSearchMenuItem();
        if (menuItem != null) {
            // Assumes the action view of the search menu item is a FioriSearchView; any other view
            // type throws ClassCastException.
            return (FioriSearchView) menuItem.getActionView();
        } else {
            return null;
        }
    }

    /**
     * To get the search {@link MenuItem} which represents the {@link FioriSearchView} in {@link MaterialToolbar}.
     *
     * @return {@link MenuItem} which has {@link FioriSearchView} set as Action View(getActionView)
     */
    @Nullable
    public MenuItem getSearchMenuItem() {
        MaterialToolbar toolbar = getToolbar();
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            return menu.findItem(R.id.appbar_search_menu);
        } else {
            return null;
        }
    }

    /**
     * Get the {@link MaterialToolbar} inside the {@link GenericListPickerFormCellFragment}.
     *
     * @return The {@link MaterialToolbar}
     */
    @Nullable
    public MaterialToolbar getToolbar() {
        if (mListPickerDialogFragment != null) {
            // The fragment view is null until its view is created, so this is null for a short
            // time after onCreate as well.
            View view = mListPickerDialogFragment.getView();
            if (view != null) {
                return view.findViewById(R.id.list_picker_toolbar);
            }
        }
        return null;
    }

    /*
     * ======== The methods below are only available to achieve backward compatibility ========
     */

    /**
     * @deprecated see {@link #isSingleSelect()}.
     * The value should be opposite value of isSingleSelect.
     */
    @Deprecated
    public boolean allowMultipleSelection() {
        return !isSingleSelect();
    }

    /**
     * Check to see if single select mode is on.
     * @deprecated
     * @return True when one item at most is allowed to selected, false otherwise.
     */
    @Deprecated
    public boolean isSingleSelect() {
        // Throws if called before onCreate creates the adapter.
        return mPickerAdapter.isSingleSelect();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads on recreation, so the user's current
        // selections survive rotation.
        outState.putSerializable("IDS_FOR_SELECTED_ITEM", (ArrayList<T>) getSelections());
    }
}
