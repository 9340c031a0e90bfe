/*
 * Extends the object cell with a selector drawn at its start side: a check box for multi-select, a
 * radio button for single-select, or nothing. setPickerType sets the accessory width and then
 * makes sure only the matching selector is attached, reusing any selector already created.
 * getSelector returns that view, and measuring and layout then reserve its width. During layout
 * the start or end padding is widened for a moment so the inherited layout places the content
 * beside the selector. The padding is then restored and the selector is positioned in the freed
 * space.
 */
package com.sap.cloud.mobile.fiori.hierarchy;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.sap.cloud.mobile.fiori.R;

/**
 * Cell displayed in HierarchyView with selectors
 */
@SuppressWarnings("all")
public class HierarchyObjectPickerCell extends HierarchyObjectCell {

    /**
     * This is the type of selectors.
     */
    public enum PickerType {
        SINGLE_SELECT,
        MULTI_SELECT,
        NONE
    }

    private PickerType mPickerType;
    private CheckBox mPickerCheckBox;
    private RadioButton mRadioButton;

    public HierarchyObjectPickerCell(Context context) {
        super(context);
        setPickerType(PickerType.MULTI_SELECT);
    }

    /**
     * Sets the selector type.
     *
     * @param pickerType {@link PickerType} selector type.
     */
    public void setPickerType(PickerType pickerType) {
        mPickerType = pickerType;
        int accessoryWidth = Float.valueOf(getResources().getDimension(R.dimen.hierarchy_view_accessory_width)).intValue();
        // NONE halves the accessory width using integer division, so 48 becomes 24 and an odd 49
        // also gives 24.
        int width = mPickerType == PickerType.NONE ? accessoryWidth / 2 : accessoryWidth;
        setAccessoryWidth(width);

        ensureSelector();
    }

    private void ensureSelector() {
        if (mPickerType == PickerType.NONE) {
            // A selector is removed only when this cell is its parent, so a view that was never
            // attached is not passed to removeView.
            if (mRadioButton != null && mRadioButton.getParent() == this) {
                removeView(mRadioButton);
            }
            if (mPickerCheckBox != null && mPickerCheckBox.getParent() == this) {
                removeView(mPickerCheckBox);
            }
        } else if (mPickerType == PickerType.MULTI_SELECT) {
            // The check box is created once and reused. If it was removed earlier, it is re-added.
            if (mPickerCheckBox == null) {
                mPickerCheckBox = new CheckBox(getContext());
                mPickerCheckBox.setButtonTintList(getResources().getColorStateList(R.color.list_picker_check_box, getContext().getTheme()));
                mPickerCheckBox.setId(View.generateViewId());
            }
            // The selector is added only when it has no parent, so repeated calls with the same
            // type do not add it twice. The other selector is detached first so that only one is
            // shown.
            if (mPickerCheckBox.getParent() == null) {
                if ((mRadioButton != null) && (mRadioButton.getParent() == this)) {
                    removeView(mRadioButton);
                }

                // Not clickable, so taps reach the cell itself and the cell's own click handling
                // drives selection.
                mPickerCheckBox.setClickable(false); // so that click events are passed through
                addView(mPickerCheckBox);
            }
        } else {
            if (mRadioButton == null) {
                mRadioButton = new RadioButton(getContext());
                mRadioButton.setButtonTintList(getResources().getColorStateList(R.color.list_picker_check_box, getContext().getTheme()));
                mRadioButton.setId(View.generateViewId());
            }
            if (mRadioButton.getParent() == null) {
                if ((mPickerCheckBox != null) && (mPickerCheckBox.getParent() == this)) {
                    removeView(mPickerCheckBox);
                }

                mRadioButton.setClickable(false); // so that click events are passed through
                addView(mRadioButton);
            }
        }
    }

    /**
     * Obtains the compound selector based on the selector type.
     *
     * @return An instance {@link CompoundButton} belong to this instance.
     */
    public CompoundButton getSelector() {
        // Under NONE the result is null, so callers such as setChecked need a selecting picker
        // type.
        switch (mPickerType) {
            case MULTI_SELECT:
                return mPickerCheckBox;
            case SINGLE_SELECT:
                return mRadioButton;
            default:
                return null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CompoundButton selector = getSelector();
        if (shouldLayout(selector)) {
            // The selector gets an exact width taken from the check box item height dimension, and
            // its height follows the parent's height spec.
            selector.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.filter_formcell_checkbox_item_height), View.MeasureSpec.EXACTLY), heightMeasureSpec);
            // The content is measured in the width left over, then the selector width is added
            // back. For example, a spec of 400 with a 48 selector gives super 352, and the final
            // measured width is 352 + 48 = 400.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) - selector.getMeasuredWidth(), View.MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth() + selector.getMeasuredWidth(), getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        CompoundButton selector = getSelector();

        boolean shouldLayout = shouldLayout(selector);

        if (shouldLayout) {
            // check selector variant
            int selTop = getPaddingTop();
            int selBottom = getHeight() - getPaddingBottom();
            int leftPadding = getPaddingStart();
            int rightPadding = getPaddingEnd();
            int topPadding = getPaddingTop();
            int bottomPadding = getPaddingBottom();
            int w = r - l; // total width
            boolean isRTL = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            if (isRTL) {
                // The end padding grows by the selector width plus the cell margin. For example,
                // 16 + 48 + 8 gives 72.
                int padding = (int) (rightPadding + selector.getMeasuredWidth() + getResources().getDimension(R.dimen.hierarchy_view_main_cell_right_margin));
                setPadding(leftPadding, topPadding, padding, bottomPadding);

                super.onLayout(changed, l, t, r, b);

                // The original padding is restored straight after the inherited layout, so the
                // widening does not build up over repeated layout passes.
                setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                // The selector slot runs from the content's end edge to the original end padding.
                // With w = 400 it spans 328 to 384, and its width includes the margin.
                selector.layout(w - padding, selTop, w - rightPadding, selBottom);
            } else {
                // In LTR the selector occupies its measured width from the start padding. The
                // content then begins after that width plus the margin.
                int right = leftPadding + selector.getMeasuredWidth();
                int padding = (int) (right + getResources().getDimension(R.dimen.hierarchy_view_main_cell_right_margin));
                setPadding(padding, topPadding, rightPadding, bottomPadding);

                super.onLayout(changed, l, t, r, b);

                setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                selector.layout(leftPadding, selTop, right, selBottom);

            }
        } else {
            // With no selector, the horizontal padding is set to zero for good, while the top and
            // bottom padding are kept.
            setPadding(0, getPaddingTop(), 0, getPaddingBottom());
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Sets the selection as given.
     *
     * @param isChecked selection.
     */
    public void setChecked(boolean isChecked) {
        getSelector().setChecked(isChecked);
    }

    /**
     * Indicates if the selector is multi-select-able.
     *
     * @return True if {@link PickerType} is {@link PickerType#MULTI_SELECT}
     */
    public boolean isMultiSelect() {
        // Only MULTI_SELECT returns true. Both SINGLE_SELECT and NONE return false.
        return mPickerType == PickerType.MULTI_SELECT;
    }

    /**
     * No operation since this cell cannot be selected to respond with a different background.
     *
     * @param selected selected state of current view
     */
    @Override
    public void setSelected(boolean selected) {

    }
}
