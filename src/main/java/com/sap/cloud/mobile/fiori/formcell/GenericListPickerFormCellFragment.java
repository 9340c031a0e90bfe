package com.sap.cloud.mobile.fiori.formcell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sap.cloud.mobile.fiori.R;
import com.sap.cloud.mobile.fiori.common.Utility;
import com.sap.cloud.mobile.fiori.footer.PersistentFooter;
import com.sap.cloud.mobile.fiori.search.FioriSearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The picker dialog fragment.
 *
 * @param <V> The view object that is in control of the pickerFragment.
 * @param <T> The data model held by the generic list picker adapter.
 */
public class GenericListPickerFormCellFragment<V extends View, T extends Serializable> extends AppCompatDialogFragment {

    /**
     * The tag identifying picker dialog fragment.
     */
    public static final String TAG = "GenericListPickerDialogFragment";
    private static final String RECYCLERVIEW_ID = "RECYCLERVIEW_ID";
    private static final String LAYOUT_RES = "LAYOUT_RES";
    private static final String SHOW_EXPANDED = "SHOW_EXPANDED";
    private static final String TITLE = "TITLE";
    private static final String STATE = "STATE";
    private static final String FOOTER_BUTTON_LABEL = "FOOTER_BUTTON_LABEL";
    private static final String SEARCH_ENABLED = "SEARCH_ENABLED";
    private static final String SHOW_EXIT_DIALOG = "SHOW_EXIT_DIALOG";
    private static final String DISMISS_ON_SINGLE_SELECTION = "DISMISS_ON_SINGLE_SELECTION";
    private static final String HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION = "HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION";
    private static final String SHOW_PROMPT = "SHOW_PROMPT";
    private static final String PROMPT_TEXT = "PROMPT_TEXT";
    private MaterialToolbar mToolbar;
    private MenuItem mSearchMenuItem;
    private FioriSearchView mFioriSearchView;
    private ExtendedFloatingActionButton mFab;
    private RecyclerView mRecyclerView;
    private GenericListPickerAdapterInternal<V, T> mAdapter;
    private GenericListPickerViewModel<V, T> mViewModel;
    private LinearLayoutManager mLayoutManager;
    private AlertDialog mAlertDialog;
    private BottomSheetDialog mBottomSheetDialog;
    private AppBarLayout mAppBarLayout;
    private PersistentFooter mFooter;
    private ConstraintLayout mConstraintLayout;
    private BottomSheetDragHandleView mBottomSheetDragHandleView;
    private CharSequence mTitle;
    private CharSequence mFooterButtonLabel;
    private boolean mIsTablet;
    private boolean mSearchEnabled;
    private boolean mShowExitDialog = true;
    private boolean mShowExpanded;
    private boolean mDismissOnSingleSelection;
    private boolean mHideFooterWhenDismissOnSingleSelection;
    private SearchView.OnQueryTextListener mQueryTextListener;
    private View.OnFocusChangeListener mOnQueryTextFocusChangeListener;
    private GenericListPickerSelectionsUpdatedListener<T> mOnSelectionsUpdatedListener;
    private Menu mMenu;
    private List<T> mOriginalSelections;
    private boolean mSaveSelection;
    private int mLayoutRes;
    private int mRecyclerViewId;
    private boolean mIsLandscapeOrientation;
    private int mState;
    private boolean mShowPrompt;
    private CharSequence mPromptText;

    /**
     * Simple factory method for the picker fragment.
     * @param layoutRes The layout res reference, provides a way to override the default picker layout.
     * @param recyclerViewId The recyclerview id. This can be from the overridden layout.
     * @param title The picker title.
     * @param footerButtonLabel The footer button label.
     * @param showExitDialog Boolean to show or hide the exit dialog.
     * @param searchEnabled Boolean to enable or disable search.
     * @param dismissOnSingleSelection Boolean to dismiss the picker up on single selections.
     * @param hideFooterWhenDismissOnSingleSelection Boolean to hide the footer button when single selections dismiss.
     * @param <V> The generic row view type of the picker.
     * @param <T> The data model for each row in the picker.
     * @return A new picker fragment instance with arguments.
     */
    @NonNull
    public static <V extends View, T extends Serializable> GenericListPickerFormCellFragment<V, T> newInstance(int layoutRes, int recyclerViewId, String title, CharSequence footerButtonLabel, boolean searchEnabled, boolean showExitDialog, boolean dismissOnSingleSelection, boolean hideFooterWhenDismissOnSingleSelection) {
        return newInstance(layoutRes, recyclerViewId, title, footerButtonLabel, searchEnabled, showExitDialog, dismissOnSingleSelection, hideFooterWhenDismissOnSingleSelection, false, "");
    }

    /**
     * Simple factory method for the picker fragment.
     * @param layoutRes The layout res reference, provides a way to override the default picker layout.
     * @param recyclerViewId The recyclerview id. This can be from the overridden layout.
     * @param title The picker title.
     * @param footerButtonLabel The footer button label.
     * @param showExitDialog Boolean to show or hide the exit dialog.
     * @param searchEnabled Boolean to enable or disable search.
     * @param dismissOnSingleSelection Boolean to dismiss the picker up on single selections.
     * @param hideFooterWhenDismissOnSingleSelection Boolean to hide the footer button when single selections dismiss.
     * @param showPrompt Boolean to show the helper text.
     * @param promptText Helper text to show when save button is disabled.
     * @param <V> The generic row view type of the picker.
     * @param <T> The data model for each row in the picker.
     * @return A new picker fragment instance with arguments.
     */
    @NonNull
    public static <V extends View, T extends Serializable> GenericListPickerFormCellFragment<V, T> newInstance(int layoutRes, int recyclerViewId, String title, CharSequence footerButtonLabel, boolean searchEnabled, boolean showExitDialog, boolean dismissOnSingleSelection, boolean hideFooterWhenDismissOnSingleSelection, boolean showPrompt, CharSequence promptText) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_RES, layoutRes);
        args.putInt(RECYCLERVIEW_ID, recyclerViewId);
        args.putString(TITLE, title);
        args.putCharSequence(FOOTER_BUTTON_LABEL, footerButtonLabel);
        args.putBoolean(SEARCH_ENABLED, searchEnabled);
        args.putBoolean(SHOW_EXIT_DIALOG, showExitDialog);
        args.putBoolean(DISMISS_ON_SINGLE_SELECTION, dismissOnSingleSelection);
        args.putBoolean(HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION, hideFooterWhenDismissOnSingleSelection);
        args.putBoolean(SHOW_PROMPT, showPrompt);
        args.putCharSequence(PROMPT_TEXT, promptText);
        GenericListPickerFormCellFragment<V, T> formCellFragment = new GenericListPickerFormCellFragment<>();
        formCellFragment.setArguments(args);
        return formCellFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Tablets, and hosting inside GenericListPickerFormCellActivity, get a centered alert
        // dialog; every other case gets a bottom sheet. onCreate has already set mIsTablet by this
        // point. The view is attached to the alert dialog later, in onViewCreated.
        if (mIsTablet || getActivity() instanceof GenericListPickerFormCellActivity) {
            mAlertDialog = new MaterialAlertDialogBuilder(requireContext()).create();
            return mAlertDialog;
        }
        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        Window window = mBottomSheetDialog.getWindow();
        if (window != null) {
            // The animation is applied through the window attributes, so it only takes effect when
            // the bottom sheet has a window.
            window.getAttributes().windowAnimations = R.style.BottomSheetDialogAnimation;
        }

        return mBottomSheetDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment and survives configuration changes. It carries
        // the adapter and the selections listener across recreation, because neither can go into a
        // Bundle.
        mViewModel = new ViewModelProvider(this).get(GenericListPickerViewModel.class);
        mIsTablet = Utility.isTablet(requireContext());
        // STYLE_NO_TITLE is applied only on tablets, where the picker shows as a dialog instead of
        // a bottom sheet.
        if (mIsTablet) {
            setStyle(STYLE_NO_TITLE, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The default layout applies only when there are neither arguments nor saved state. When
        // arguments exist without LAYOUT_RES, getInt returns 0, so callers of newInstance must
        // always pass a real layout.
        mLayoutRes = R.layout.picker_fragment_layout;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLayoutRes = bundle.getInt(LAYOUT_RES);
        } else if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(LAYOUT_RES);
        }
        return inflater.inflate(mLayoutRes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An alert dialog created in onCreateDialog has no content until the inflated view is
        // handed to it here.
        if (mAlertDialog != null) {
            mAlertDialog.setView(view);
        }
        // As with the layout, arguments override this default. newInstance always stores
        // RECYCLERVIEW_ID, so the passed id must exist in the chosen layout, or findViewById
        // returns null and setLayoutManager throws.
        mRecyclerViewId = R.id.filterList;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRecyclerViewId = bundle.getInt(RECYCLERVIEW_ID);
            mTitle = bundle.getString(TITLE);
            mFooterButtonLabel = bundle.getCharSequence(FOOTER_BUTTON_LABEL);
            // Prompt values are read only when present, so fragments created through the shorter
            // factory keep mShowPrompt false and mPromptText null.
            if (bundle.containsKey(SHOW_PROMPT)) {
                mShowPrompt = bundle.getBoolean(SHOW_PROMPT);
                if (bundle.containsKey(PROMPT_TEXT)) {
                    mPromptText = bundle.getCharSequence(PROMPT_TEXT);
                }
            }
        } else if (savedInstanceState != null) {
            mRecyclerViewId = savedInstanceState.getInt(RECYCLERVIEW_ID);
            mTitle = savedInstanceState.getCharSequence(TITLE);
            mFooterButtonLabel = savedInstanceState.getCharSequence(FOOTER_BUTTON_LABEL);
            if (savedInstanceState.containsKey(SHOW_PROMPT)) {
                mShowPrompt = savedInstanceState.getBoolean(SHOW_PROMPT);
                if (savedInstanceState.containsKey(PROMPT_TEXT)) {
                    mPromptText = savedInstanceState.getCharSequence(PROMPT_TEXT);
                }
            }
        }

        mIsLandscapeOrientation = Utility.isLandscapeOrientation(view.getContext());
        mRecyclerView = view.findViewById(mRecyclerViewId);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        Activity activity = getActivity();
        // Inside the picker activity, the activity owns the adapter. Back presses go through the
        // same cancel path as tapping outside the dialog, so the exit dialog rules still apply.
        if (activity instanceof GenericListPickerFormCellActivity) {
            GenericListPickerFormCellActivity genericListPickerFormCellActivity = (GenericListPickerFormCellActivity) activity;
            mAdapter = genericListPickerFormCellActivity.getAdapter();
            mViewModel.setAdapter(mAdapter);
            OnBackPressedCallback onBackPressedCallback =
                    new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            onCancelBehavior();
                        }
                    };
            genericListPickerFormCellActivity.getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        } else if (savedInstanceState != null) {
            mAdapter = mViewModel.getAdapter();
        } else {
            mViewModel.setAdapter(mAdapter);
        }

        mRecyclerView.setAdapter(mAdapter);

        // Copy the selections so later changes to the adapter's list are not reflected here.
        mOriginalSelections = new ArrayList<>(mAdapter.getSelection());

        // The drag handle is shown only for the bottom sheet presentation. The alert dialog
        // presentation leaves it as the layout defines it.
        mBottomSheetDragHandleView = view.findViewById(R.id.list_picker_bottom_sheet_drag_handle);
        if (mBottomSheetDragHandleView != null && mBottomSheetDialog != null) {
            mBottomSheetDragHandleView.setVisibility(View.VISIBLE);
        }

        // Use layout toolbar if available.
        mToolbar = view.findViewById(R.id.list_picker_toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle(mTitle);
            mToolbar.setNavigationIcon(view.getContext().getResources().
                    getDrawable(R.drawable.ic_sap_icon_decline, view.getContext().getTheme()));
            int color = com.google.android.material.color.MaterialColors.getColor(
                    view.getContext(), R.attr.sap_fiori_color_t8,
                    view.getContext().getResources().getColor(R.color.sap_fiori_android_off_black,
                            view.getContext().getTheme()));
            mToolbar.setNavigationIconTint(color);
            mToolbar.setNavigationContentDescription(view.getContext().getResources().getString(R.string.filter_close));
            // The close icon always discards edits. exit() still decides whether to ask first or
            // to dismiss immediately.
            mToolbar.setNavigationOnClickListener(v -> {
                setSaveSelection(false);
                exit();
            });
            mToolbar.setCollapseContentDescription(mToolbar.getContext().getResources().getString(R.string.exit_search));

            mMenu = mToolbar.getMenu();
            if (mMenu != null) {
                mSearchMenuItem = mMenu.findItem(R.id.appbar_search_menu);
                if (mSearchMenuItem != null) {
                    // This cast assumes the layout's search menu item uses FioriSearchView as its
                    // action view.
                    mFioriSearchView = (FioriSearchView) mSearchMenuItem.getActionView();
                }
            }
        }

        // The floating "selected" button only makes sense with multi-select and a visible selected
        // section. It is looked up on the root view because it may sit outside the inflated
        // layout.
        if (!mAdapter.isSingleSelect() && mAdapter.isShowSelected()) {
            mFab = view.getRootView().findViewById(R.id.selected_fab);
            if (mFab != null) {
                mFab.setText(mAdapter.getSelectedText(true));
                mFab.setTextAppearance(R.style.TextAppearance_Fiori_Button_Contained);
                // The selected items are listed at the top of the list, so scrolling to position 0
                // brings them into view.
                mFab.setOnClickListener(v -> mRecyclerView.scrollToPosition(0));
                // A local copy keeps the listener working against this button instance rather than
                // whatever mFab holds later.
                ExtendedFloatingActionButton fab = mFab;
                mAdapter.setOnSelectedItemsCountChangedListener(selectedItemText -> fab.setText(selectedItemText));
                setFabContentDescription(mFab.getContext().getResources().getString(R.string.filter_fab_content_description));
            }
        }
        // Auto-dismiss on a single selection counts as a confirmed choice, so the selection is
        // saved rather than reverted.
        mAdapter.setOnDismissOnSingleSelectionListener(() -> {
            setSaveSelection(true);
            dismiss();
        });

        mAppBarLayout = view.findViewById(R.id.list_picker_appbar_layout);
        // In the alert dialog, the app bar starts flat. Its surface color is derived from the
        // elevation so it matches the dialog background.
        if (mAppBarLayout != null && mAlertDialog != null) {
            mAppBarLayout.setElevation(0);
            mAppBarLayout.setBackgroundColor(Utility.getTrueSurfaceColor(view.getContext(), mAppBarLayout.getElevation()));
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setFabVisibility();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mAppBarLayout != null) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // The elevation check skips recomputing the surface color on every drag
                        // event once the bar is already raised.
                        if (mAppBarLayout.getElevation() != 2) {
                            mAppBarLayout.setElevation(2f);
                            mAppBarLayout.setBackgroundColor(Utility.getTrueSurfaceColor(recyclerView.getContext(), mAppBarLayout.getElevation()));
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mAppBarLayout.setElevation(0);
                        mAppBarLayout.setBackgroundColor(Utility.getTrueSurfaceColor(recyclerView.getContext(), mAppBarLayout.getElevation()));
                    }
                    // setBackgroundColor replaces the background drawable, which drops the rounded
                    // top corners. In landscape, they are re-applied after every change.
                    if (mIsLandscapeOrientation) {
                        mAppBarLayout.setBackground(getRoundedCorner(mAppBarLayout));
                    }
                }
            }
        });

        mFooter = view.findViewById(R.id.list_picker_footer);
        if (mFooter != null) {
            // An empty or null label leaves the footer's default primary text in place.
            if (!TextUtils.isEmpty(mFooterButtonLabel)) {
                mFooter.setPrimaryText(mFooterButtonLabel);
            }
            // The footer's primary button is the explicit save action.
            mFooter.setPrimaryActionClickListener(v -> {
                setSaveSelection(true);
                dismiss();
            });
            setPrompt(mShowPrompt);
        }

        // After recreation, the flags come from saved state, because setters may have changed them
        // after the arguments were written. On a first launch, they come from the arguments, and
        // keys that are absent keep the field defaults, such as mShowExitDialog staying true.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SEARCH_ENABLED)) {
                mSearchEnabled = savedInstanceState.getBoolean(SEARCH_ENABLED);
            }
            if (savedInstanceState.containsKey(SHOW_EXIT_DIALOG)) {
                mShowExitDialog = savedInstanceState.getBoolean(SHOW_EXIT_DIALOG);
            }
            if (savedInstanceState.containsKey(DISMISS_ON_SINGLE_SELECTION)) {
                mDismissOnSingleSelection = savedInstanceState.getBoolean(DISMISS_ON_SINGLE_SELECTION);
            }
            if (savedInstanceState.containsKey(HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION)) {
                mHideFooterWhenDismissOnSingleSelection = savedInstanceState.getBoolean(HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION);
            }
            // STATE is saved only for bottom sheets, so it is read back only when a bottom sheet
            // exists.
            if (mBottomSheetDialog != null) {
                if (savedInstanceState.containsKey(STATE)) {
                    mState = savedInstanceState.getInt(STATE);
                }
                if (savedInstanceState.containsKey(SHOW_EXPANDED)) {
                    mShowExpanded = savedInstanceState.getBoolean(SHOW_EXPANDED);
                }
            }
            // The listener cannot be parcelled, so it is recovered from the ViewModel instead.
            if (mViewModel != null) {
                mOnSelectionsUpdatedListener = mViewModel.getOnSelectionsUpdatedListener();
            }
        } else {
            if (bundle != null) {
                if (bundle.containsKey(SEARCH_ENABLED)) {
                    mSearchEnabled = bundle.getBoolean(SEARCH_ENABLED);
                }
                if (bundle.containsKey(SHOW_EXIT_DIALOG)) {
                    mShowExitDialog = bundle.getBoolean(SHOW_EXIT_DIALOG);
                }
                if (bundle.containsKey(DISMISS_ON_SINGLE_SELECTION)) {
                    mDismissOnSingleSelection = bundle.getBoolean(DISMISS_ON_SINGLE_SELECTION);
                }
                if (bundle.containsKey(HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION)) {
                    mHideFooterWhenDismissOnSingleSelection = bundle.getBoolean(HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION);
                }
            }
            if (mBottomSheetDialog != null) {
                // The first sheet state follows mShowExpanded. That means setShowExpanded must be
                // called before the view is created to affect the first display.
                mState = mShowExpanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HALF_EXPANDED;
            }
            if (mViewModel != null) {
                // A listener set before onCreate could not reach the ViewModel then, so it is
                // pushed there now.
                mViewModel.setOnSelectionsUpdatedListener(mOnSelectionsUpdatedListener);
            }
        }

        // The setters run again now that the views exist, so the menu item, adapter and footer
        // reflect the resolved flags. setHideFooterWhenDismissOnSingleSelection depends on
        // mDismissOnSingleSelection, so it must run after setDismissOnSingleSelection.
        setSearchEnabled(mSearchEnabled);
        setShowExitDialog(mShowExitDialog);
        setDismissOnSingleSelection(mDismissOnSingleSelection);
        setHideFooterWhenDismissOnSingleSelection(mHideFooterWhenDismissOnSingleSelection);

        if (mFioriSearchView != null) {
            mFioriSearchView.setBackgroundResource(android.R.color.transparent);
            // Without an unlimited max width, the expanded search view would not fill the toolbar.
            mFioriSearchView.setMaxWidth(Integer.MAX_VALUE);
            // Ensure that the search view is always iconified from the beginning.
            mFioriSearchView.setIconifiedByDefault(true);
            ImageView closeButton = mFioriSearchView.findViewById(com.google.android.material.R.id.search_close_btn);
            if (closeButton != null) {
                int color = MaterialColors.getColor(
                        mFioriSearchView.getContext(),
                        R.attr.colorOnPrimary,
                        getResources().getColor(R.color.search_on_action_bar_color, null));
                closeButton.setColorFilter(color);
            }
            //search view menu item is expanded when search button is clicked
            mSearchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(@NonNull MenuItem item) {
                    // While searching, the selected section is hidden so results appear as a plain
                    // list. The full rebind is needed because the adapter's item structure
                    // changes.
                    mAdapter.setShowSelected(false);
                    mAdapter.notifyDataSetChanged();
                    if (mFab != null) {
                        mFab.hide();
                    }
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(@NonNull MenuItem item) {
                    mAdapter.setShowSelected(true);
                    mAdapter.notifyDataSetChanged();
                    // After search closes, the floating button returns only when the visibility
                    // rules allow it, not unconditionally.
                    setFabVisibility();
                    return true;
                }
            });
            // A listener set before the view existed was only stored, so it is attached here.
            mFioriSearchView.setOnQueryTextListener(mQueryTextListener);
        }

        if (mBottomSheetDialog != null) {
            FrameLayout bottomSheet = mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // The cast to int truncates the dimension. The max width keeps the sheet from
                // spanning very wide screens.
                behavior.setMaxWidth((int) getContext().getResources().getDimension(R.dimen.generic_list_picker_max_width));
                if (mFioriSearchView != null) {
                    // Typing needs the full height. Dragging is locked so a swipe cannot collapse
                    // the sheet under the keyboard.
                    mFioriSearchView.setOnSearchClickListener(v -> {
                        // Always expand the bottom sheet
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        behavior.setDraggable(false);
                    });
                    // This replaces any focus listener attached directly by
                    // setSearchOnQueryTextFocusChangeListener, and then forwards each event to the
                    // stored one.
                    mFioriSearchView.setOnQueryTextFocusChangeListener(((v, hasFocus) -> {
                        // Allow dragging the BottomSheet again once the search view loses focus
                        if (!hasFocus) {
                            behavior.setDraggable(true);
                        }
                        if (mOnQueryTextFocusChangeListener != null) {
                            mOnQueryTextFocusChangeListener.onFocusChange(v, hasFocus);
                        }
                    }));
                }

                BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // In landscape, the sheet is forced to expanded, so those states are not
                        // recorded. The portrait state stays available for saving and restoring.
                        if (!mIsLandscapeOrientation) {
                            mState = newState;
                        }
                        if (mBottomSheetDragHandleView != null) {
                            // The handle is hidden when fully expanded and shown again only on
                            // collapse. Intermediate states keep its current visibility.
                            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                mBottomSheetDragHandleView.setVisibility(View.GONE);
                            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                mBottomSheetDragHandleView.setVisibility(View.VISIBLE);
                            }
                        }
                        setElevationInBottomSheet(bottomSheet);
                        setTransparency(newState);
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        if (mFooter != null) {
                            // This keeps the footer pinned to the visible bottom edge of the
                            // sliding sheet. For example, a height of 1000 and a top of 400 give
                            // an offset of 600. With a footer height of 100, the footer's y is
                            // 500.
                            int bottomOffset = bottomSheet.getHeight() - bottomSheet.getTop();
                            mFooter.setY(bottomOffset - mFooter.getHeight());
                        }
                    }
                };

                // Behavior settings are applied when the dialog shows, because the sheet's
                // behavior is only reliable once the dialog is laid out. This listener
                // dereferences mFioriSearchView, so the layout must provide the search view when a
                // bottom sheet is used.
                mBottomSheetDialog.setOnShowListener((DialogInterface.OnShowListener) dialog -> {
                    View searchEditText = mFioriSearchView.findViewById(com.google.android.material.R.id.search_src_text);
                    // With collapsed skipped and fitToContents off, the sheet moves only between
                    // half-expanded and expanded. When shown expanded, dragging is disabled
                    // entirely.
                    behavior.setSkipCollapsed(true);
                    behavior.setFitToContents(false);
                    behavior.setDraggable(!mShowExpanded);
                    // Landscape, or a search field that still has focus after recreation, always
                    // opens fully expanded.
                    if (!mIsLandscapeOrientation && !searchEditText.hasFocus()) {
                        behavior.setState(mState);
                    } else {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    setElevationInBottomSheet(bottomSheet);
                    if (activity != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // The peek height is half the display height. For example, a 2400 px tall
                        // display gives 1200 px.
                        behavior.setPeekHeight(displayMetrics.heightPixels / 2);
                    }
                    behavior.addBottomSheetCallback(callback);
                    // Calling onSlide once places the footer correctly before any user drag.
                    callback.onSlide(bottomSheet, 0);
                    setTransparency(behavior.getState());
                    // An external keyboard offers no drag gesture, so clicking the handle expands
                    // the sheet instead.
                    if (Utility.isExternalKeyboardConnected(getContext())) {
                        // With an external keyboard connected, allow expanding the BottomSheet by clicking the drag handle.
                        mBottomSheetDragHandleView.setOnClickListener(v -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED));
                    }
                });
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Tapping outside the dialog or pressing back follows the same save and exit rules as the
        // back callback in the activity.
        onCancelBehavior();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mAdapter != null) {
            // This stops the RecyclerView from restoring its scroll state into a picker that is
            // being closed.
            mAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
        }

        Activity activity = getActivity();
        // In the activity host, finishing the activity ends the picker. The selections are then
        // not pushed through updateSelections here.
        if (activity instanceof GenericListPickerFormCellActivity) {
            activity.finish();
        } else {
            updateSelections();
        }
    }

    @Override
    public void onDestroyView() {
        // View and dialog references are dropped so the fragment does not hold the old view
        // hierarchy. mRecyclerView and mAdapter are kept.
        mAlertDialog = null;
        mBottomSheetDialog = null;
        mBottomSheetDragHandleView = null;
        mAppBarLayout = null;
        mConstraintLayout = null;
        mLayoutManager = null;
        mToolbar = null;
        mFab = null;
        mFooter = null;
        mMenu = null;
        mSearchMenuItem = null;
        mFioriSearchView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(SEARCH_ENABLED, mSearchEnabled);
        outState.putBoolean(SHOW_EXIT_DIALOG, mShowExitDialog);
        outState.putCharSequence(TITLE, mTitle);
        outState.putCharSequence(FOOTER_BUTTON_LABEL, mFooterButtonLabel);
        outState.putBoolean(DISMISS_ON_SINGLE_SELECTION, mDismissOnSingleSelection);
        outState.putBoolean(HIDE_FOOTER_WHEN_DISMISS_ON_SINGLE_SELECTION, mHideFooterWhenDismissOnSingleSelection);
        outState.putInt(LAYOUT_RES, mLayoutRes);
        outState.putInt(RECYCLERVIEW_ID, mRecyclerViewId);
        outState.putBoolean(SHOW_PROMPT, mShowPrompt);
        outState.putCharSequence(PROMPT_TEXT, mPromptText);
        // Sheet state is saved only for bottom sheets, matching the guarded read in onViewCreated.
        if (mBottomSheetDialog != null) {
            outState.putBoolean(SHOW_EXPANDED, mShowExpanded);
            outState.putInt(STATE, mState);
        }
    }

    /**
     * @return The bottom sheet dialog that the picker is added to.
     */
    public BottomSheetDialog getBottomSheetDialog() {
        return mBottomSheetDialog;
    }

    /**
     * @return The state of bottom sheet dialog.
     */
    public int getBottomSheetDialogState() {
        return mState;
    }

    /**
     * @return The alert dialog that the picker is added to.
     */
    @Nullable
    public AlertDialog getAlertDialog() {
        return mAlertDialog;
    }

    /**
     * @return The appbar containing the toolbar.
     */
    @Nullable
    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    /**
     * Set the appbar containing the toolbar.
     * @param appBarLayout The AppBarLayout to set.
     */
    public void setAppBarLayout(AppBarLayout appBarLayout) {
        mAppBarLayout = appBarLayout;
    }

    /**
     * @return The constraintlayout of the root view of the picker layout.
     */
    public ConstraintLayout getConstraintLayout() {
        return mConstraintLayout;
    }

    /**
     * Set the constraintlayout of the root view of the picker layout.
     * @param constraintLayout The ConstraintLayout to set.
     */
    public void setConstraintLayout(ConstraintLayout constraintLayout) {
        mConstraintLayout = constraintLayout;
    }

    /**
     * @return The recyclerview in the picker layout.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Set the recyclerview in the picker layout.
     * @param recyclerView The RecyclerView to set.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * @return The layoutmanager in charge of the recyclerview.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * Set the layoutmanager in charge of the recyclerview.
     * @param layoutManager The LayoutManager to set.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * @return The default list of selections preceding editing.
     */
    public List<T> getOriginalSelections() {
        return mOriginalSelections;
    }

    /**
     * Set the default list of selections preceding editing.
     * @param originalSelections The original list of selections to set.
     */
    public void setOriginalSelections(List<T> originalSelections) {
        mOriginalSelections = originalSelections;
    }

    /**
     * @return The toolbar in the appbarlayout used to represent the picker title, exit button and search.
     */
    @Nullable
    public MaterialToolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Set the toolbar in the appbarlayout used to represent the picker title, exit button and search.
     * @param toolbar The MaterialToolbar to set.
     */
    public void setToolbar(MaterialToolbar toolbar) {
        mToolbar = toolbar;
    }

    /**
     * @return The fab used to indicate how many items are selected in the picker.
     */
    @Nullable
    public ExtendedFloatingActionButton getFab() {
        return mFab;
    }

    /**
     * Set the fab used to indicate how many items are selected in the picker.
     * @param fab The ExtendedFloatingActionButton to set.
     */
    public void setFab(ExtendedFloatingActionButton fab) {
        mFab = fab;
    }

    /**
     * Set the content description of the fab.
     * @param contentDescription The text to set the description to.
     */
    public void setFabContentDescription(final CharSequence contentDescription) {
        if (mFab != null) {
            ViewCompat.setAccessibilityDelegate(
                    mFab,
                    new AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(
                                View host, AccessibilityNodeInfoCompat info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            info.addAction(
                                    new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                                            contentDescription));
                        }
                    });
        }
    }

    /**
     * @return The footer which contains the primary button.
     */
    public PersistentFooter getFooter() {
        return mFooter;
    }

    /**
     * Set the footer which contains the primary button.
     * @param footer The PersistentFooter to set.
     */
    public void setFooter(PersistentFooter footer) {
        mFooter = footer;
    }

    /**
     * Set the label used to represent what the primary button saves.
     * @param footerButtonLabel The charsequence to set.
     */
    public void setFooterButtonLabel(CharSequence footerButtonLabel) {
        mFooterButtonLabel = footerButtonLabel;
    }

    /**
     * @return The menu of the toolbar.
     */
    @Nullable
    public Menu getMenu() {
        return mMenu;
    }

    /**
     * Set the menu of the toolbar.
     * @param menu The Menu to set.
     */
    public void setMenu(Menu menu) {
        mMenu = menu;
    }

    /**
     * @return The menuitem used to search (shown on the menu of the toolbar).
     */
    @Nullable
    public MenuItem getSearchMenuItem() {
        return mSearchMenuItem;
    }

    /**
     * Set the menuitem used to search (shown on the menu of the toolbar).
     * @param searchMenuItem The MenuItem to set.
     */
    public void setSearchMenuItem(MenuItem searchMenuItem) {
        mSearchMenuItem = searchMenuItem;
    }

    /**
     * @return The actionview (from the searchmenuitem) used to define the search behavior for the picker.
     */
    @Nullable
    public FioriSearchView getFioriSearchView() {
        return mFioriSearchView;
    }

    /**
     * Set the actionview (from the searchmenuitem) used to define the search behavior for the picker.
     * @param fioriSearchView The FioriSearchView to set.
     */
    public void setFioriSearchView(FioriSearchView fioriSearchView) {
        mFioriSearchView = fioriSearchView;
    }

    /**
     * @return The listener on the viewmodel that communicates events between different components.
     */
    @Nullable
    public GenericListPickerSelectionsUpdatedListener<T> getSelectionChangedListener() {
        return mOnSelectionsUpdatedListener;
    }

    /**
     * Set the listener on the viewmodel that communicates events between different components (i.e FormCell, Pickers).
     * Also sets the picker fragment onSelectionsUpdatedListener reference to this reference.
     * @param onSelectionsUpdatedListener The GenericListPickerSelectionsUpdatedListener to set.
     */
    public void setOnSelectionsUpdatedListener(GenericListPickerSelectionsUpdatedListener<T> onSelectionsUpdatedListener) {
        mOnSelectionsUpdatedListener = onSelectionsUpdatedListener;
        if (mViewModel != null) {
            mViewModel.setOnSelectionsUpdatedListener(mOnSelectionsUpdatedListener);
        }
    }

    /**
     * @return the picker title (shown on the toolbar).
     */
    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * Set the picker title (shown on the toolbar).
     * @param title The CharSequence to set.
     */
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    /**
     * @return The boolean if the exit dialog will be shown when the picker is dismissed while selection state has changed.
     */
    public boolean isShowExitDialog() {
        return mShowExitDialog;
    }

    /**
     * Set the boolean to show the exit dialog when the picker is dismissed while selection state has changed.
     * @param showExitDialog The boolean to set.
     */
    public void setShowExitDialog(boolean showExitDialog) {
        mShowExitDialog = showExitDialog;
    }

    /**
     * @return The boolean deciding if the picker will be show expanded upon presentation (can scroll greater than allotted screen real estate).
     */
    public boolean isShowExpanded() {
        return mShowExpanded;
    }

    /**
     * Set the boolean deciding if the picker will be show expanded upon presentation.
     * (can scroll greater than allotted screen real estate)
     * Also updates the picker dialog state based on the input.
     * @param showExpanded The boolean to set.
     */
    public void setShowExpanded(boolean showExpanded) {
        // mState is updated even before a dialog exists, so a call made before display sets the
        // initial state.
        mShowExpanded = showExpanded;
        mState = showExpanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HALF_EXPANDED;
        if (mBottomSheetDialog != null) {
            FrameLayout bottomSheet = mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(mState);
            }
        }
    }

    /**
     * @return The boolean for the picker to automatically dismiss when a selection is made with only one allowed selection.
     */
    public boolean isDismissOnSingleSelection() {
        return mDismissOnSingleSelection;
    }

    /**
     * Set the boolean for the picker to automatically dismiss when a selection is made with only one allowed selection.
     * Also updates the picker adapter selection behavior based on the input.
     * @param dismissOnSingleSelection Boolean defining if the picker should automatically dismiss on single selection.
     */
    public void setDismissOnSingleSelection(boolean dismissOnSingleSelection) {
        mDismissOnSingleSelection = dismissOnSingleSelection;
        // This requires an adapter to be set before the call, because mAdapter is dereferenced
        // without a null check.
        mAdapter.setDismissOnSingleSelection(dismissOnSingleSelection);
    }

    /**
     * @return The boolean to hide the primary save footer button if the picker auto dismisses on single selection.
     */
    public boolean isHideFooterWhenDismissOnSingleSelection() {
        return mHideFooterWhenDismissOnSingleSelection;
    }

    /**
     * Set the boolean to show/hide the primary save footer button even if the picker auto dismisses on single selection.
     * @param hideFooterWhenDismissOnSingleSelection Boolean defining if the save footer button should show when the picker auto dismisses on single selection.
     */
    public void setHideFooterWhenDismissOnSingleSelection(boolean hideFooterWhenDismissOnSingleSelection) {
        mHideFooterWhenDismissOnSingleSelection = hideFooterWhenDismissOnSingleSelection;
        // The footer is only ever hidden here. Turning either flag off later does not show it
        // again.
        if (mFooter != null && mDismissOnSingleSelection && mHideFooterWhenDismissOnSingleSelection) {
            mFooter.setVisibility(View.GONE);
        }
    }

    /**
     * @return The boolean defining if search is enabled.
     */
    public boolean isSearchEnabled() {
        return mSearchEnabled;
    }

    /**
     * Set the boolean defining if search is enabled.
     * @param searchEnabled Boolean defining if search is enabled.
     */
    public void setSearchEnabled(boolean searchEnabled) {
        mSearchEnabled = searchEnabled;
        if (mSearchMenuItem != null) {
            mSearchMenuItem.setVisible(searchEnabled);
        }
    }

    /**
     * Set the boolean defining if the adapter allows single selections only.
     * @param singleSelectOnly Boolean defining if the adapter allows single selections only.
     */
    public void setSingleSelectOnly(boolean singleSelectOnly) {
        mAdapter.setSingleSelect(singleSelectOnly);
    }

    /**
     * Set the boolean indicating if the all button (top) of picker should show (or indicate number of total selections).
     * @param showSelected Boolean defining if the all button should show (or indicate number of total selections).
     */
    public void showSelected(boolean showSelected) {
        mAdapter.setShowSelected(showSelected);
    }

    /**
     * Set the boolean defining if clicking on the selected item will reset the selection state of the item.
     * @param clearSingleSelection Boolean defining if selected item can be unselected.
     */
    public void setClearSingleSelection(boolean clearSingleSelection) {
        mAdapter.setClearSingleSelection(clearSingleSelection);
    }

    /**
     * Set the boolean defining if pickers are positioned left to right.
     * @param leftToRight Boolean defining if pickers are positioned left to right.
     */
    public void setLeftToRight(boolean leftToRight) {
        mAdapter.setLeftToRight(leftToRight);
    }

    /**
     * Set the label of the all button type.
     * @param allItemLabel The CharSequence to set.
     */
    public void setAllItemLabel(CharSequence allItemLabel) {
        mAdapter.setAllItemLabel(allItemLabel);
    }

    /**
     * Set the label of the selected items button type.
     * @param selectedItemLabel The CharSequence to set.
     */
    public void setSelectedItemLabel(CharSequence selectedItemLabel) {
        mAdapter.setSelectedItemLabel(selectedItemLabel);
    }

    /**
     * Notify the adapter of changes for its data
     */
    public final void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Return the current value (or list of selections made) in the picker.
     * @return The list of selections in the picker.
     */
    public List<T> getValue() {
        // When saving, the result is read from the RecyclerView's current adapter. Without a view,
        // or with a foreign adapter, the result is an empty list, not the original selections.
        if (mSaveSelection) {
            RecyclerView.Adapter<?> adapter = null;
            if (mRecyclerView != null) {
                adapter = mRecyclerView.getAdapter();
            }
            if (adapter instanceof GenericListPickerAdapterInternal) {
                // Return a copy of the adapter's selection.
                return new ArrayList<>(((GenericListPickerAdapterInternal<V, T>) adapter).getSelection());
            }
            return Collections.emptyList();
        }
        // Discard adaptor changes
        return new ArrayList<>(mOriginalSelections);
    }

    /**
     * Set the current value (or list of selections made) in the picker.
     * @param selections The list of selections to be set in the picker.
     */
    public void setValue(List<T> selections) {
        mAdapter.setSelections(selections);
    }

    public GenericListPickerAdapterInternal<V, T> getAdapter() {
        return mAdapter;
    }

    /**
     * Create a new generic list picker adapter.
     * @param context The hosting context.
     * @param adapter The generic list adapter to extend.
     */
    public void setGenericListPickerAdapter(Context context, GenericListPickerFormCellAdapter<V, T> adapter) {
        // Each call wraps the given adapter in a new internal adapter. Any selection state held by
        // the previous wrapper is not carried over.
        mAdapter = new GenericListPickerAdapterInternal<>(context, adapter);
        if (mViewModel != null) {
            mViewModel.setAdapter(mAdapter);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Set the search query text listener.
     * @param queryTextListener The specified listener is invoked when OnQueryTextListener query changes.
     */
    public void setSearchOnQueryTextListener(androidx.appcompat.widget.SearchView.OnQueryTextListener queryTextListener) {
        mQueryTextListener = queryTextListener;
        if (mFioriSearchView != null) {
            mFioriSearchView.setOnQueryTextListener(queryTextListener);
        }
    }

    /**
     * Set the search query text focus change listener.
     * @param queryTextFocusChangeListener The specified listener is invoked when OnQueryTextFocusChange listener has a change in focus.
     */
    public void setSearchOnQueryTextFocusChangeListener(View.OnFocusChangeListener queryTextFocusChangeListener) {
        mOnQueryTextFocusChangeListener = queryTextFocusChangeListener;
        if (mFioriSearchView != null) {
            mFioriSearchView.setOnQueryTextFocusChangeListener(queryTextFocusChangeListener);
        }
    }

    /**
     * @return The boolean defining if the helper text will be shown (when the save button is disabled).
     */
    public boolean isShowPrompt() {
        return mShowPrompt;
    }

    /**
     * Set the boolean defining if the helper text will be shown (when the save button is disabled).
     * @param showPrompt Boolean defining if the helper text will be shown (when the save button is disabled).
     */
    public void setShowPrompt(boolean showPrompt) {
        mShowPrompt = showPrompt;
        setPrompt(showPrompt);
    }

    /**
     * @return The helper text to show when the save button is disabled.
     */
    public CharSequence getPromptText() {
        return mPromptText;
    }

    /**
     * Set the helper text to show when the save button is disabled.
     * @param promptText The helper text to show when the save button is disabled.
     */
    public void setPromptText(CharSequence promptText) {
        mPromptText = promptText;
    }

    /**
     * Determine if the picker should return the selections made in the picker or preserved to the default list of selections preceding editing.
     * @return true if the picker should return the selections made in the picker, false if it should return the default list of selections.
     */
    public boolean isSaveSelection() {
        return mSaveSelection;
    }

    /**
     * Set whether the picker should return the selections made in the picker or preserved to the default list of selections preceding editing.
     * @param saveSelection Boolean defining either to use the selections made in the picker or the default list of selections preceding editing.
     */
    public void setSaveSelection(boolean saveSelection) {
        mSaveSelection = saveSelection;
    }

    /**
     * Trigger the exit behavior of picker based on state of selections and setting of exit dialog representation.
     */
    public void exit() {
        // List.equals compares element by element in order. The same items selected in a different
        // order count as a change and trigger the exit dialog.
        if (!mShowExitDialog || mOriginalSelections.equals(mAdapter.getSelection())) {
            dismiss();
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        GenericListPickerExitDialogFragment genericListPickerExitDialogFragment = GenericListPickerExitDialogFragment.newInstance();
        genericListPickerExitDialogFragment.setListPickerDialogFragment(this);
        // The exit dialog's answer decides between the edited and the original selections. These
        // are then pushed to the listener and written back to the adapter.
        genericListPickerExitDialogFragment.setOnExitDialogClosedListener(saveSelection -> {
            setSaveSelection(saveSelection);
            updateSelections();
        });
        // This requires the fragment to be attached, because getActivity() is dereferenced
        // directly.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        genericListPickerExitDialogFragment.show(manager, "GenericListPickerExitDialogFragment");
    }

    private void updateSelections() {
        // The value is read first and then written back to the adapter. A discarded edit therefore
        // resets the adapter to the original selections.
        List<T> selections = getValue();
        if (mOnSelectionsUpdatedListener != null) {
            mOnSelectionsUpdatedListener.onSelectionsUpdated(selections);
        }
        mAdapter.setSelections(selections);
    }

    private void setFabVisibility() {
        if (mFab != null && !mAdapter.isSingleSelect() && mAdapter.isShowSelected()) {
            // A position greater than 1 means at least the first two rows have scrolled off, so
            // the button appears only when the selected section is out of view. show() is called
            // only from GONE so that repeated scroll events do not restart its animation.
            if (!mAdapter.getSelection().isEmpty() && mLayoutManager.findFirstVisibleItemPosition() > 1) {
                if (mFab.getVisibility() == View.GONE) {
                    mFab.show();
                }
            } else {
                mFab.hide();
            }
        }
    }

    private void setElevationInBottomSheet(View view) {
        float backgroundElevation;
        float footerElevation;
        // Expanded sheets use a flat background with a slightly raised footer. Other states lift
        // both by one step so the sheet separates from the dimmed content. This relies on
        // mAppBarLayout and mFooter both being present in bottom sheet layouts.
        if (mState == BottomSheetBehavior.STATE_EXPANDED) {
            backgroundElevation = 0;
            footerElevation = 2f;
        } else {
            backgroundElevation = 1;
            footerElevation = 3f;
        }
        view.setElevation(backgroundElevation);
        view.setBackgroundColor(Utility.getTrueSurfaceColor(view.getContext(), backgroundElevation));
        mAppBarLayout.setElevation(backgroundElevation);
        mAppBarLayout.setBackgroundColor(Utility.getTrueSurfaceColor(view.getContext(), backgroundElevation));
        mFooter.setElevation(footerElevation);
        mFooter.setBackgroundColor(Utility.getTrueSurfaceColor(view.getContext(), footerElevation));
        // In portrait, rounded corners are added only when half-expanded, so a fully expanded
        // sheet keeps square corners. Landscape always keeps them rounded.
        if (!mIsLandscapeOrientation) {
            if (mState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                view.setBackground(getRoundedCorner(view));
                mAppBarLayout.setBackground(getRoundedCorner(mAppBarLayout));
            }
        } else {
            view.setBackground(getRoundedCorner(view));
            mAppBarLayout.setBackground(getRoundedCorner(mAppBarLayout));
        }
    }

    @NonNull
    private MaterialShapeDrawable getRoundedCorner(View view) {
        float cornerRadius = getResources().getDimension(R.dimen.generic_list_picker_background_corner_radius);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        // An existing MaterialShapeDrawable is reused rather than wrapped, so repeated calls do
        // not stack drawables. A plain color background is converted, keeping its color and
        // elevation overlay. Any other background is replaced by a default shape drawable.
        Drawable backgroundColor = view.getBackground();
        if (backgroundColor instanceof ColorDrawable) {
            ColorDrawable backgroundColorDrawable = (ColorDrawable) view.getBackground();
            drawable.setFillColor(ColorStateList.valueOf(backgroundColorDrawable != null ? backgroundColorDrawable.getColor() : Color.TRANSPARENT));
            drawable.initializeElevationOverlay(getContext());
            drawable.setElevation(ViewCompat.getElevation(view));
        } else if (backgroundColor instanceof MaterialShapeDrawable) {
            drawable = (MaterialShapeDrawable) backgroundColor;
        }
        drawable.setShapeAppearanceModel(drawable.getShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build());
        return drawable;
    }

    private void setTransparency(int newState) {
        // The background is dimmed only when the sheet is not forced expanded and is either in
        // landscape or resting below full expansion. SETTLING is treated like expanded to avoid a
        // flash during the transition.
        if (!mShowExpanded && (mIsLandscapeOrientation || (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_SETTLING))) {
            mBottomSheetDialog.getWindow().setDimAmount(0.6f);
        } else {
            mBottomSheetDialog.getWindow().setDimAmount(0f);
        }
    }

    private void setPrompt(boolean showPrompt) {
        if (mFooter != null) {
            // The helper text needs both the flag and non-empty text. Otherwise it is hidden, so
            // clearing the text also hides the prompt.
            if (showPrompt && !TextUtils.isEmpty(mPromptText)) {
                mFooter.setHelperText(mPromptText);
                mFooter.showHelperText(true);
            } else {
                mFooter.showHelperText(false);
            }
        }
    }

    private void onCancelBehavior() {
        // Without an exit dialog, cancelling keeps the edits. With one, mSaveSelection is left as
        // it is, and the dialog decides.
        if (!mShowExitDialog) {
            // if exit dialog is not showing and user cancels, keep changes and exit
            setSaveSelection(true);
        }
        exit();
    }

    /**
     * This is implemented by the caller of GenericListPickerExitDialogFragment to report whether
     * the user chose to keep or discard the edits.
     */
    interface OnExitDialogClosedListener {

        /**
         * Notify the picker fragment on how to process updated selections.
         * @param saveSelection Boolean defining if updated selections will be kept or discarded.
         */
        void onClosed(boolean saveSelection);
    }
}
