package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.color.MaterialColors;
import com.sap.cloud.mobile.fiori.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * <p>
 *     The DateTimePickerFormCell allows you to display date and/or time information.
 * </p>
 * <h3>About DateTimePickerFormCell</h3>
 * <p>
 *     The DateTimePickerFormCell provides a value for a row of data in the FormCell.
 * </p>
 *
 * <p>
 *     There are four modes available to the DateTimePickerFormCell:
 *     <ul>
 *        <li>TIME_PICKER - sets time with a clock</li>
 *        <li>DATE_PICKER - sets date with a calendar</li>
 *        <li>DATE_TIME_PICKER - sets date and time</li>
 *        <li>RANGE_PICKER - sets a range of time</li>
 *     </ul>
 * </p>
 * <p>
 *     The DateTimePickerFormCell can only hold one value at a time. If your application requires multiple values (like a start time and an end time) then either:
 *     <ul>
 *         <li>use DateTimePickerFormCell's RANGE_PICKER mode to set a time span</li>
 *         <li>use another DateTimePickerFormCell if you want to set individual start and end times</li>
 *     </ul>
 * </p>
 */

public class DateTimePickerFormCell extends FormCellMetadataLayout implements FormCell<Date>, SupportsKey, InlineValidation {
    /**
     * The DateTimePicker within the DateTimePickerFormCell that controls input.
     */
    private final DateTimePicker mDateTimePicker;
    /**
     * The CellValueChangeListener notified when the DateTimePicker's value changes
     */
    private FormCell.CellValueChangeListener<Date> mCellValueChangeListener;
    /**
     * A TextView that displays the DateTimePicker's value
     */
    private final TextView mDisplayValue;
    /**
     * The map holds the default format for each mode. It is used whenever mDateTimeFormatter is
     * null.
     */
    private HashMap<DateTimePicker.DateTimePickerMode, DateFormat> mDateFormatHash;
    private DateFormat mDateTimeFormatter;

    public DateTimePickerFormCell(Context context) {
        this(context, null);
    }

    public DateTimePickerFormCell(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DateTimePickerFormCell(Context context, AttributeSet attributeSet, int style) {
        this(context, attributeSet, style, style);
    }

    public DateTimePickerFormCell(final Context context, AttributeSet attributeSet, int style, int validationStyle) {
        super(context, attributeSet, style, validationStyle);

        mDateTimePicker = new DateTimePicker(context);

        //Make TextView
        mDisplayValue = new AppCompatTextView(getContext());
        mDisplayValue.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This top margin holds only until adjustMargins runs at the end of the constructor and
        // replaces the value's margins.
        LP.topMargin = (int) getResources().getDimension(R.dimen.picker_value_margin_vertical);
        mDisplayValue.setLayoutParams(LP);
        mDisplayValue.setGravity(Gravity.CENTER_VERTICAL);
        mDisplayValue.setMinimumHeight((int) getResources().getDimension(R.dimen.formcell_value_height_std));
        mDisplayValue.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        int viewId = View.generateViewId();
        mDisplayValue.setId(viewId);

        //Setup the formatting map
        mDateFormatHash = new HashMap<>();
        mDateFormatHash.put(DateTimePicker.DateTimePickerMode.DATE_PICKER, DateFormat.getDateInstance());
        mDateFormatHash.put(DateTimePicker.DateTimePickerMode.DATE_TIME_PICKER, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
        mDateFormatHash.put(DateTimePicker.DateTimePickerMode.TIME_PICKER, DateFormat.getTimeInstance(DateFormat.SHORT));
        mDateFormatHash.put(DateTimePicker.DateTimePickerMode.RANGE_PICKER, DateFormat.getDateInstance());

        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.DateTimePickerFormCell, 0, 0);

        setEditable(attributes.getBoolean(R.styleable.DateTimePickerFormCell_isEditable, true));

        //Handle Label Attributes
        setKeyEnabled(attributes.getBoolean(R.styleable.DateTimePickerFormCell_keyEnabled, true));
        setKeyTextAppearance(attributes.getResourceId(R.styleable.DateTimePickerFormCell_keyTextAppearance,
                R.style.TextAppearance_Fiori_Formcell_FormCellKey));
        setKey(attributes.getString(R.styleable.DateTimePickerFormCell_key));

        //Handle Value Attributes
        setValueTextAppearance(attributes.getResourceId(R.styleable.DateTimePickerFormCell_valueTextAppearance,
                R.style.TextAppearance_Fiori_Body1));
        // value text color defaults to the theme color attribute
        setValueTextColor(attributes.getColor(R.styleable.DateTimePickerFormCell_android_textColor,
                MaterialColors.getColor(this, R.attr.sap_fiori_color_t4, getResources().getColor(R.color.sap_ui_link, context.getTheme()))));
        setMaxLines(attributes.getInt(R.styleable.DateTimePickerFormCell_android_maxLines, 1));
        // The attribute is an ordinal into DateTimePickerMode.values(), so the enum's declaration
        // order is part of the XML contract; 2 is the default index, and a value outside the
        // enum's range throws ArrayIndexOutOfBoundsException here.
        int index = attributes.getInt(R.styleable.DateTimePickerFormCell_dateTimePickerMode, 2);
        setDateTimePickerMode(DateTimePicker.DateTimePickerMode.values()[index]);
        // The formatter is chosen only after the mode is set, so the default comes from the map
        // entry for the mode just applied. A custom pattern replaces the per-mode default in every
        // mode, including the range text.
        if (attributes.hasValue(R.styleable.DateTimePickerFormCell_dateTimeFormatter)) {
            // SimpleDateFormat uses the default locale here and throws IllegalArgumentException
            // for an invalid pattern string.
            setDateTimeFormatter(new SimpleDateFormat(attributes.getString(R.styleable.DateTimePickerFormCell_dateTimeFormatter)));
        } else {
            // Every mode has a map entry, so this lookup does not return null for any of the four
            // modes.
            setDateTimeFormatter(mDateFormatHash.get(getDateTimePickerMode()));
        }
        // Index 1 places the value below the label when the label is enabled; otherwise the value
        // becomes the first child.
        addView(mDisplayValue, isLabelEnabled() ? 1 : 0);

        //Initial values from DateTimePicker
        setValue(mDateTimePicker.getValue());
        setRange(mDateTimePicker.getRange().first, mDateTimePicker.getRange().second);

        //Handle Picker Title Attributes
        setDatePickerTitle(attributes.getString(R.styleable.DateTimePickerFormCell_datePickerTitle));
        setRangePickerTitle(attributes.getString(R.styleable.DateTimePickerFormCell_rangePickerTitle));
        setTimePickerTitle(attributes.getString(R.styleable.DateTimePickerFormCell_timePickerTitle));
        setEnabled(attributes.getBoolean(R.styleable.DateTimePickerFormCell_android_enabled, true));
        attributes.recycle();

        adjustMargins();

        // The picker's listener is attached only after the initial value, range and formatter are
        // applied, so the setup calls above do not reach mCellValueChangeListener through this
        // handler.
        mDateTimePicker.setCellValueChangeListener(new FormCell.CellValueChangeListener<Date>() {
            @Override
            protected void cellChangeHandler(Date newValue) {
                CharSequence text = null;
                // The external listener is notified before the display text is updated, so it sees
                // the new value while the old text is still shown.
                if (mCellValueChangeListener != null) {
                    mCellValueChangeListener.cellChanged(newValue);
                    text = mCellValueChangeListener.updatedDisplayText(newValue);
                }
                // A null from updatedDisplayText, or having no listener at all, falls back to
                // formatting the date with the current formatter.
                if (text == null)
                    setDisplayValue(newValue);
                else
                    setDisplayValue(text);

            }

            @Override
            protected void cellChangeHandler(Date S, Date E) {
                if (mCellValueChangeListener != null) {
                    mCellValueChangeListener.cellChanged(S, E);
                }
                setDisplayValue(S, E);
            }
        });
    }

    /**
     * Sets the FragmentManager used to display DateTimePicker's user interface.
     *
     * @param manager FragmentManager used in showing and setting DateTimePicker dialogs.
     * @see FragmentManager
     */
    public void setManager(FragmentManager manager){
        mDateTimePicker.setManager(manager);
    }

    /**
     * The key is the label of FormCellMetadataLayout, so disabling the key also changes where the
     * value is inserted and how the margins are computed.
     */
    public void setKeyEnabled(boolean enabled) {
        setLabelEnabled(enabled);
    }

    /**
     * Returns DateFormat used to format date or time into a String
     * @return DateFormat used to create the date or time value displayed in the FormCell
     */
    public DateFormat getDateTimeFormatter(){
        return mDateTimeFormatter;
    }

    /**
     * Sets a DateFormat used to create the DateTime text displayed in value composite TextView.
     * @param formatter DateFormat used on to create a date or time value displayed in the FormCell.
     */
    public void setDateTimeFormatter(@NonNull DateFormat formatter){
        // Setting a formatter immediately reformats the current text: the range in range mode,
        // otherwise the single value.
        mDateTimeFormatter = formatter;
        if (mDateTimePicker.getDateTimePickerMode() == DateTimePicker.DateTimePickerMode.RANGE_PICKER) {
            setDisplayValue(getRange().first, getRange().second);
        } else {
            setDisplayValue(getValue());
        }
    }

    /**
     *
     * Gets the value as a Date object
     *
     * @return
     *         Returns the value as the Date object
     */
    @Override
    public Date getValue() {
        return mDateTimePicker.getValue();
    }

    /**
     * Sets the date and updates the displayed text unless in range mode.
     * @param value
     *        The new date
     *
     * @see #getValue
     */
    @Override
    public void setValue(Date value) {
        // The picker always stores the value. Only the visible text is skipped in range mode, so
        // the range text is not overwritten by a single date.
        mDateTimePicker.setValue(value);
        if (mDateTimePicker.getDateTimePickerMode() == DateTimePicker.DateTimePickerMode.RANGE_PICKER) {
            //Do nothing
        } else {
            setDisplayValue(value);
        }
    }

    /**
     * Gets the the range of date as a start day and end day
     *
     * @return
     *        Return the lower date of the range  as the first value and the upper date of the range as the second value
     */
    public Pair<Date, Date> getRange() {
        return mDateTimePicker.getRange();
    }

    /**
     * Sets the range of the date
     *
     * @param s
     *        The new start date
     *
     * @param e
     *         The new end date
     *
     * @see #getRange
     */
    public void setRange(Date s, Date e) {
        mDateTimePicker.setRange(s, e);

        // Outside range mode the range is stored but not shown, so the single-value text stays on
        // screen.
        if (mDateTimePicker.getDateTimePickerMode() == DateTimePicker.DateTimePickerMode.RANGE_PICKER) {
            setDisplayValue(s, e);
        } else {
            //Do nothing
        }
    }

    /**
     * Sets the character sequence that is set as the display value for the dateTimePickerFormCell
     *
     * @param display
     *        The character sequence to be set to the display text of the dateTimePickerFormCell
     */
    public void setDisplayValue(CharSequence display) {
        mDisplayValue.setText(display);
    }

    /**
     * Gets the character sequence that is set as the display value for the dateTimePickerFormCell
     *
     * @return
     *        The character sequence set to be displayed in the dateTimePickerFormCell
     */
    public CharSequence getDisplayValue() {
        return mDisplayValue.getText();
    }

    /**
     * Formats the date and sets it via {@link #setDisplayValue(CharSequence)}
     *
     * @param date
     *        The date to be set to the display text
     */
    public void setDisplayValue(Date date) {
        // The mode-based fallback applies only while no formatter is set. Each mode has an entry,
        // so the map lookup itself does not yield null.
        String text = (mDateTimeFormatter != null) ? mDateTimeFormatter.format(date) :
                mDateFormatHash.get(mDateTimePicker.getDateTimePickerMode()).format(date);
        setDisplayValue(text);
    }

    /**
     * Formats the date range as "start - end" and sets it via {@link #setDisplayValue(CharSequence)}
     *
     * @param S
     *        The lower date of the date range
     *
     * @param E
     *        The upper date of the date range
     */
    public void setDisplayValue(Date S, Date E) {
        // The text has the form "start - end", for example "Jan 5, 2024 - Jan 9, 2024" with the
        // default medium date format.
        StringBuilder myStringBuilder = new StringBuilder();
        String start;
        String end;
        if (mDateTimeFormatter != null) {
            start = mDateTimeFormatter.format(S);
            end = mDateTimeFormatter.format(E);
        } else {
            // The range fallback always uses the RANGE_PICKER entry, whatever the current mode is.
            start = mDateFormatHash.get(DateTimePicker.DateTimePickerMode.RANGE_PICKER).format(S);
            end = mDateFormatHash.get(DateTimePicker.DateTimePickerMode.RANGE_PICKER).format(E);
        }
        myStringBuilder.append(start);
        myStringBuilder.append(" - ");
        myStringBuilder.append(end);
        setDisplayValue(myStringBuilder.toString());
    }

    /**
     * @return The cell value change listener object
     */
    @Override
    public FormCell.CellValueChangeListener<Date> getCellValueChangeListener() {
        return mCellValueChangeListener;
    }

    /**
     * Registers a callback to be invoked when a child in this FormCell has changed its value.
     * The method is used to capture the cell and date information that was reported by FormCell.
     *
     * @param c
     *         The callback that will run
     *
     * @see #getCellValueChangeListener
     */
    @Override
    public void setCellValueChangeListener(FormCell.CellValueChangeListener<Date> c) {
        mCellValueChangeListener = c;
    }

    @Override
    public int getCellType() {
        return FormCell.WidgetType.DATE_TIME_PICKER.ordinal();
    }

    /**
     * Editability is the enabled state, so setEnabled and setEditable change the same flag, and
     * that flag is what gets saved with the instance state.
     */
    @Override
    public boolean isEditable() {
        return isEnabled();
    }

    /**
     * Option to show descriptive text of the chosen date in the Dialog that is popped up.
     *
     * @param useTextDate set to true to show text representing the date in the dialog.
     */
    public void setUseTextDate(boolean useTextDate) {
        mDateTimePicker.setUseTextDate(useTextDate);
    }

    /**
     * Option to show text of the selected time in the Dialog that is popped up.
     *
     * @param useTextTime set to true to show text representing the time in the dialog.
     */
    public void setUseTextTime(boolean useTextTime) {
        mDateTimePicker.setUseTextTime(useTextTime);
    }

    @Override
    public void setEditable(boolean editable) {
        setEnabled(editable);
    }

    @Override
    @Nullable
    public CharSequence getKey() {
        return getLabel();
    }

    @Override
    public void setKey(@Nullable CharSequence key) {
        setLabel(key);
    }

    @Override
    public void setKeyTextAppearance(@StyleRes int textAppearance){
        setLabelTextAppearance(textAppearance);
    }

    /**
     * One color is applied to both the focused and unfocused label states, so the key color does
     * not change with focus.
     */
    public void setKeyTextColor(ColorStateList textColor) {
        setLabelTextColorUnFocused(textColor);
        setLabelTextColorFocused(textColor);
    }

    public void setValueTextAppearance(@StyleRes int textAppearance){
        mDisplayValue.setTextAppearance(textAppearance);
    }

    public void setValueTextColor(@ColorInt int color) {
        mDisplayValue.setTextColor(color);
    }

    public void setValueTextColor(ColorStateList textColor) {
        mDisplayValue.setTextColor(textColor);
    }

    /**
     * Gets the DateTimePicker Mode
     *
     * @return
     *       Returns the DateTimePickerMode
     */
    public DateTimePicker.DateTimePickerMode getDateTimePickerMode() {
        return mDateTimePicker.getDateTimePickerMode();
    }

    /**
     * Sets the DateTimePicker to one of the Modes: DATE_PICKER, TIME_PICKER, RANGE_PICKER, DATE_TIME_PICKER
     *
     * @param mode
     *       The Mode indicating if the DateTimePickerFormCell is in date, time, range of date or date and time
     *
     * @see #getDateTimePickerMode
     */
    public void setDateTimePickerMode(DateTimePicker.DateTimePickerMode mode) {
        mDateTimePicker.setDateTimePickerMode(mode);
    }

    /**
     * Sets the maximum number of lines for the DateTimePickerFormCell value
     * @param maxLines
     *        The desired max number of lines for the DateTimePickerFormCell value
     */
    public void setMaxLines(int maxLines) {
        mDisplayValue.setMaxLines(maxLines);
    }

    /**
     * sets the minimum number of lines for the DateTimePickerFormCell value
     * @param minLines
     *        The desired min number of lines for the DateTimePickerFormCell value
     */
    public void setMinLines(int minLines) {
        mDisplayValue.setMinLines(minLines);
    }

    /**
     * Shows the DateTimePicker dialog on click if it is not already showing.
     */
    @Override
    public boolean performClick() {
        // The dialog is shown only when it is not already showing, so repeated taps do not stack
        // dialogs. The click always counts as handled.
        super.performClick();
        if (!mDateTimePicker.isShowing()) {
            mDateTimePicker.show();
        }
        return true;
    }

    public TextView getKeyView(){
        // Returns null while the label is disabled, even though the label view still exists.
        return isLabelEnabled() ? mLabelTextView : null;
    }

    public TextView getValueView() {
        return mDisplayValue;
    }

    @Override
    public CharSequence getError() {
        return super.getError();
    }

    @Override
    public void setError(@Nullable CharSequence error){
        super.setError(error);
    }

    @Override
    public void setErrorTextAppearance(@StyleRes int errorTextAppearance){
        super.setErrorTextAppearance(errorTextAppearance);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        // Margins are recomputed only when enabling or disabling the status view actually changes
        // its visibility.
        final int beforeState = findVisibility(mStatusView);
        super.setErrorEnabled(enabled);
        if (beforeState != findVisibility(mStatusView))
            adjustMargins();
    }

    @Override
    public void setHelperEnabled(boolean enabled) {
        // Same visibility check as for errors, because helper text and errors share mStatusView.
        final int beforeState = findVisibility(mStatusView);
        super.setHelperEnabled(enabled);
        if (beforeState != findVisibility(mStatusView))
            adjustMargins();
    }

    @Override
    public TextView getErrorView() {
        // Returns null while errors are disabled, even if mStatusView is showing helper text.
        return isErrorEnabled() ? mStatusView: null;
    }

    @Override
    protected void adjustMargins() {
        int globalPadding = (int) getResources().getDimension(R.dimen.picker_formcell_v_margin);
        // Without a visible label, the value takes the outer padding as its top margin. With a
        // label, the value uses the smaller gap between label and value.
        int topMargin = globalPadding;

        if (shouldLayout(mLabelTextView)) {
            // New LayoutParams are built from the current ones, keeping width and height, so each
            // call resets the margins instead of adding to them.
            LinearLayout.LayoutParams labelLP = new LinearLayout.LayoutParams(mLabelTextView.getLayoutParams());
            labelLP.topMargin = globalPadding;
            labelLP.leftMargin = mHorizontalMargin;
            labelLP.rightMargin = mHorizontalMargin;
            mLabelTextView.setLayoutParams(labelLP);
            topMargin = (int) getResources().getDimension(R.dimen.picker_value_margin_vertical);
        }

        boolean isStatusVisible = shouldLayout(mStatusView);
        if (shouldLayout(mDisplayValue)) {
            LinearLayout.LayoutParams valueLP = new LinearLayout.LayoutParams(mDisplayValue.getLayoutParams());
            valueLP.topMargin = topMargin;
            valueLP.leftMargin = mHorizontalMargin;
            valueLP.rightMargin = mHorizontalMargin;
            // The value's bottom margin shrinks to the inner gap when a status line follows, and
            // the outer padding moves to the status view.
            if (isStatusVisible)
                valueLP.bottomMargin = (int) getResources().getDimension(R.dimen.picker_value_margin_vertical);
            else
                valueLP.bottomMargin = globalPadding;
            mDisplayValue.setLayoutParams(valueLP);
        }

        if (isStatusVisible) {
            LinearLayout.LayoutParams hintLP = new LinearLayout.LayoutParams(mStatusView.getLayoutParams());
            hintLP.bottomMargin = globalPadding;
            hintLP.leftMargin = mHorizontalMargin;
            hintLP.rightMargin = mHorizontalMargin;
            mStatusView.setLayoutParams(hintLP);
        }
    }

    /**
     * Set the title of the date picker
     * @param text title as character sequence
     */
    public void setDatePickerTitle(CharSequence text) {
        mDateTimePicker.setDateTimeTitle(text);
    }

    /**
     * Set the title of the range date picker
     * @param text title as character sequence
     */
    public void setRangePickerTitle(CharSequence text) {
        mDateTimePicker.setRangeTitle(text);
    }

    /**
     * Set the title of the time picker
     * @param text title as character sequence
     */
    public void setTimePickerTitle(CharSequence text) {
        mDateTimePicker.setTimeTitle(text);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Restore order matters. The formatter comes first so the restored value and range are
        // formatted with it, and the range comes after the value so that in range mode the range
        // text wins.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            // The formatter is saved through Java serialization, so a custom DateFormat must be
            // serializable for the save to succeed.
            setDateTimeFormatter((DateFormat) bundle.getSerializable("formatter"));
            setValue((Date)bundle.getSerializable("time"));
            setRange((Date)bundle.getSerializable("first"), (Date) bundle.getSerializable("second"));
            setEditable(bundle.getBoolean("isEditable"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        Parcelable superState = super.onSaveInstanceState();
        state.putParcelable("super", superState);
        // The keys written here must match those read in onRestoreInstanceState.
        state.putSerializable("formatter", mDateTimeFormatter);
        state.putSerializable("time", mDateTimePicker.getValue());
        state.putSerializable("first", mDateTimePicker.getRange().first);
        state.putSerializable("second", mDateTimePicker.getRange().second);
        state.putBoolean("isEditable", isEditable());
        return state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down and up events are taken from child views, such as the value TextView, so any tap on
        // the cell reaches this view's click handling and opens the picker.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN){
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @VisibleForTesting
    DateTimePicker getDateTimePicker() {
        return mDateTimePicker;
    }
}
