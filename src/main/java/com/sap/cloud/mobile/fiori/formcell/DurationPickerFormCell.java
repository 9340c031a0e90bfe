package com.sap.cloud.mobile.fiori.formcell;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.color.MaterialColors;
import com.sap.cloud.mobile.fiori.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * DurationPickerFormCell Component, a FormCell widget for selecting a duration
 * of hours and minutes.
 */
public class DurationPickerFormCell extends FormCellMetadataLayout implements FormCell<Duration>, SupportsKey, InlineValidation {

    private boolean mIs24HourEnabled;
    private FormCell.CellValueChangeListener<Duration> mCellValueChangeListener;
    private int mMinuteInterval = 5;
    private final TextView mDisplayValue = new AppCompatTextView(getContext());
    private CharSequence mDialogTitle;
    private Dialog mTimePickerDialog;
    /**
     * current duration
     */
    private Duration mDuration;

    /**
     * Duration Picker Form Cell
     *
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                 reference to a style resource that supplies default values for
     *                 the view. Can be 0 to not look for defaults.
     * @param defStyleRes A resource identifier of a style resource that
     *                 supplies default values for the view, used only if
     *                 defStyleAttr is 0 or can not be found in the theme. Can be 0
     *                 to not look for defaults.
     */
    public DurationPickerFormCell(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mDisplayValue.setEllipsize(TextUtils.TruncateAt.END);
        mDuration = new Duration(0, 0);

        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        valueParams.topMargin = (int) getResources().getDimension(R.dimen.picker_value_margin_vertical);
        mDisplayValue.setLayoutParams(valueParams);
        mDisplayValue.setGravity(Gravity.CENTER_VERTICAL);
        mDisplayValue.setMinimumHeight((int) getResources().getDimension(R.dimen.formcell_value_height_std));
        mDisplayValue.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        mDisplayValue.setId(generateViewId());

        // Default style arguments are 0, so only attributes set on the XML tag are read, not theme
        // defaults.
        final TypedArray durationPickerStyle = context.obtainStyledAttributes(attrs, R.styleable.DurationPickerFormCell, 0, 0);
        try {
            setEditable(durationPickerStyle.getBoolean(R.styleable.DurationPickerFormCell_isEditable, true));
            setKeyEnabled(durationPickerStyle.getBoolean(R.styleable.DurationPickerFormCell_keyEnabled, true));
            setKey(durationPickerStyle.getString(R.styleable.DurationPickerFormCell_key));
            setDisplayValue(durationPickerStyle.getString(R.styleable.DurationPickerFormCell_displayValue));

            setDialogTitle(durationPickerStyle.getString(R.styleable.DurationPickerFormCell_dialogTitle));
            setKeyTextAppearance(durationPickerStyle.getResourceId(R.styleable.DurationPickerFormCell_keyTextAppearance,
                    R.style.TextAppearance_Fiori_Formcell_FormCellKey));

            setValueTextAppearance(durationPickerStyle.getResourceId(R.styleable.DurationPickerFormCell_valueTextAppearance,
                    R.style.TextAppearance_Fiori_Body1));

            setValueTextColor(durationPickerStyle.getColor(R.styleable.DurationPickerFormCell_android_textColor,
                    MaterialColors.getColor(this, R.attr.sap_fiori_color_t4, getResources().getColor(R.color.sap_ui_link, context.getTheme()))));

            // The hour and minute are written directly here, before the format is set, so no
            // listener is notified during construction.
            mDuration.setHour(durationPickerStyle.getInteger(R.styleable.DurationPickerFormCell_hour, 0));
            mDuration.setMinute(durationPickerStyle.getInteger(R.styleable.DurationPickerFormCell_minute, 0));

            setMinuteInterval(durationPickerStyle.getInteger(R.styleable.DurationPickerFormCell_minuteInterval, 5));

            set24HourView(durationPickerStyle.getBoolean(R.styleable.DurationPickerFormCell_is24Hour, true));

            // These attributes were already stored above, so this call finds no change and does
            // not notify listeners; it only refreshes the displayed text.
            setValue(durationPickerStyle.getInteger(R.styleable.DurationPickerFormCell_hour, 0),
                    durationPickerStyle.getInteger(R.styleable.DurationPickerFormCell_minute, 0));

            String defDurationMsg = getResources().getString(R.string.duration_picker_form_cell_duration_text_format);

            String format = null;
            // A format resource takes precedence over a literal format string; when neither is
            // set, or the string is null, the library default is used.
            if (durationPickerStyle.hasValue(R.styleable.DurationPickerFormCell_durationTextFormatResource)) {
                format = getResources().getString(durationPickerStyle.getResourceId(R.styleable.DurationPickerFormCell_durationTextFormatResource,
                        R.string.duration_picker_form_cell_duration_text_format));
            } else if (durationPickerStyle.hasValue(R.styleable.DurationPickerFormCell_durationTextFormat)) {
                format = durationPickerStyle.getString(R.styleable.DurationPickerFormCell_durationTextFormat);
            }
            if (format == null) {
                format = defDurationMsg;
            }
            setDurationTextFormat(format);

            // A label attribute overrides the display text written from the duration above.
            if (durationPickerStyle.hasValue(R.styleable.DurationPickerFormCell_label)) {
                String label = durationPickerStyle.getString(R.styleable.DurationPickerFormCell_label);
                setDisplayValue(label == null ? mDuration.toString() : label);
            }

            setEnabled(durationPickerStyle.getBoolean(R.styleable.DurationPickerFormCell_android_enabled, true));

        } finally {
            durationPickerStyle.recycle();
        }
        // The value view goes after the label when the label is shown, otherwise first, so the
        // label stays on top.
        addView(mDisplayValue, isLabelEnabled() ? 1 : 0);
        adjustMargins();
    }

    public DurationPickerFormCell(Context context) {
        this(context, null);
    }

    public DurationPickerFormCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DurationPickerFormCell(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * set duration text format
     *
     * @param format format pattern
     */
    public void setDurationTextFormat(String format) {
        mDuration.setDurationTextFormat(format);
        setDisplayValue(mDuration.toString());
    }

    private void setTimeInterval(TimePicker timePicker){
        int minuteInterval = mMinuteInterval;
        // The platform TimePicker exposes its minute spinner only through the internal
        // "android:id/minute" id, so the spinner is looked up by that id and its range and labels
        // are rewritten.
        NumberPicker minutePicker = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        minutePicker.setMinValue(0);
        // The spinner then holds interval steps rather than minutes: with an interval of 5 the
        // values run 0 to 11 and are shown as "00", "05" ... "55".
        minutePicker.setMaxValue(60 / minuteInterval - 1);
        List<String> displayMinutes = new ArrayList<>();
        // One label per step is required, because the count of displayed values must match the max
        // minus min plus one set above.
        for(int i=0;i<60;i+=minuteInterval){
            displayMinutes.add(String.format(Locale.getDefault(), "%02d", i));
        }
        minutePicker.setDisplayedValues(displayMinutes.toArray(new String[0]));
    }

    /**
     * set minute interval, from 1 to 30
     *
     * @param minuteInterval minute interval, a value outside 1 to 30 causes {@link IllegalArgumentException} which is thrown
     */
    public void setMinuteInterval(int minuteInterval) {
        // Only the 1 to 30 range is checked; an interval that does not divide 60, such as 7, is
        // accepted, and its last step then runs past the hour before wrapping back to 0.
        if (minuteInterval < 1 || minuteInterval > 30) {
            throw new IllegalArgumentException("minuteInterval must be evenly divided into 60. Default is 5. minimum is 1, maximum is 30.");
        }
        this.mMinuteInterval = minuteInterval;
    }

    /**
     * Initialize the time picker dialog
     */
    private Dialog getTimePickerDialog() {
        // A new dialog is built on every call, so the title, 24-hour mode, interval and current
        // value are read again each time it opens.
        mTimePickerDialog = new Dialog(getContext());
        mTimePickerDialog.setContentView(R.layout.duration_picker_dialog);
        // Touches outside the dialog are ignored, so the value only changes through the OK button.
        mTimePickerDialog.setCanceledOnTouchOutside(false);
        mTimePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView dialogTitle = mTimePickerDialog.findViewById(R.id.title);
        dialogTitle.setTextAppearance(R.style.TextAppearance_Fiori_H6);
        dialogTitle.setText(mDialogTitle);

        final TimePicker timePicker = mTimePickerDialog.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(mIs24HourEnabled);
        setTimeInterval(timePicker);
        timePicker.setHour(mDuration.getHour());
        // The stored minute is turned into a step index, rounding down: 17 minutes with an
        // interval of 5 selects step 3, shown as "15".
        timePicker.setMinute(mDuration.getMinute() / mMinuteInterval);
        Button okButton = mTimePickerDialog.findViewById(R.id.okButton);
        Button cancelButton = mTimePickerDialog.findViewById(R.id.cancelButton);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePickerDialog.dismiss();
                // The step index is scaled back to minutes; the modulo keeps the result below 60
                // when the interval does not divide the hour. The text format is carried over so
                // the new value displays the same way.
                setValue(new Duration(timePicker.getHour(), (timePicker.getMinute() * mMinuteInterval) % 60, mDuration.getDurationTextFormat()));
                // Clearing the field makes the next click build a new dialog from the current
                // value. Cancel leaves the field set, but performClick still rebuilds once that
                // dialog is no longer showing.
                mTimePickerDialog = null;
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimePickerDialog.dismiss();
            }
        });

        return mTimePickerDialog;
    }

    /**
     * Same effect as setLabelEnabled(enabled).
     *
     * @param enabled   true to show the field
     */
    public void setKeyEnabled(boolean enabled) {
        setLabelEnabled(enabled);
    }

    /**
     * get the duration
     *
     * @return the duration wrapped in {@link Duration}
     */
    @Override
    public Duration getValue() {
        return mDuration;
    }

    /**
     * set the duration
     *
     * @param duration the duration to set.
     */
    @Override
    public void setValue(Duration duration) {
        // Only hour and minute are compared and copied; the format of the passed duration is used
        // for the display text, but the cell keeps its own stored format.
        boolean changed = (duration.getHour() != mDuration.getHour() || duration.getMinute() != mDuration.getMinute());
        mDuration.setHour(duration.getHour());
        mDuration.setMinute(duration.getMinute());
        setDisplayValue(duration.toString());
        if (changed) {
            notifyListeners();
        }
    }

    /**
     * set the duration with hour and minute, for setValue(new Duration(hour,minute))
     *
     * @param hour   hour
     * @param minute minute
     */
    public void setValue(int hour, int minute) {
        // Listeners fire only on a real change, so setting the same hour and minute again just
        // refreshes the text.
        boolean changed = (hour != mDuration.getHour() || minute != mDuration.getMinute());
        mDuration.setHour(hour);
        mDuration.setMinute(minute);
        setDisplayValue(mDuration.toString());
        if (changed) {
            notifyListeners();
        }
    }

    /**
     * notify value changed listeners with current duration
     */
    private void notifyListeners() {
        if (mCellValueChangeListener != null) {
            // Listeners receive a copy, so changing it does not change this cell's state.
            mCellValueChangeListener.cellChanged(new Duration(mDuration.getHour(), mDuration.getMinute(), mDuration.getDurationTextFormat()));
        }
    }

    /**
     * Set the displayed text of the value.
     *
     * @param displayValue the text to display as value
     */
    public void setDisplayValue(CharSequence displayValue) {
        mDisplayValue.setText(displayValue);
    }

    /**
     * Get the value displayed.
     *
     * @return the displayed text of the value
     * @see #setDisplayValue(CharSequence)
     */
    public CharSequence getDisplayValue() {
        return mDisplayValue.getText();
    }

    /**
     * Get the value change listener.
     *
     * @return the value change listener
     * @see #setCellValueChangeListener(FormCell.CellValueChangeListener)
     */
    @Override
    public FormCell.CellValueChangeListener<Duration> getCellValueChangeListener() {
        return mCellValueChangeListener;
    }

    /**
     * Set a listener to be called when the cell is changed. The value is of type {@link Duration}
     *
     * @param listener listener to be called
     */
    @Override
    public void setCellValueChangeListener(FormCell.CellValueChangeListener<Duration> listener) {
        mCellValueChangeListener = listener;
    }

    /**
     * Return the type of this {@link FormCell}
     *
     * @return the type
     * @see FormCell.WidgetType#DURATION_PICKER
     */
    @Override
    public int getCellType() {
        return WidgetType.DURATION_PICKER.ordinal();
    }

    /**
     * Set true to enable 24 hour view or false to enable 12 hour view with a AM/PM selector
     *
     * @param enabled true to use 24 hour view
     */
    public void set24HourView(boolean enabled) {
        mIs24HourEnabled = enabled;
    }

    /**
     * Get the editable state.
     *
     * @return true if editable
     */
    @Override
    public boolean isEditable() {
        return isEnabled();
    }

    /**
     * Set the editable state.
     *
     * @param editable true for editable
     */
    @Override
    public void setEditable(boolean editable) {
        setEnabled(editable);
    }

    /**
     * Get the label or key of the widget.
     *
     * @return the label or key
     */
    @Override
    public CharSequence getKey() {
        return getLabel();
    }

    /**
     * Set the label or key of the widget.
     *
     * @param key label or key
     */
    @Override
    public void setKey(CharSequence key) {
        setLabel(key);
    }

    /**
     * Set the text appearance resource id of the label or key
     *
     * @param resourceId style resource
     */
    @Override
    public void setKeyTextAppearance(int resourceId) {
        setLabelTextAppearance(resourceId);
    }

    /**
     * Set the text color for the key or label.
     *
     * @param colors new text color
     */
    public void setKeyTextColor(ColorStateList colors) {
        setLabelTextColorUnFocused(colors);
        setLabelTextColorFocused(colors);
    }

    /**
     * Get the time picker dialog title
     *
     * @return time picker dialog title
     */
    public CharSequence getDialogTitle() {
        return mDialogTitle;
    }

    /**
     * Set time picker title
     *
     * @param title title
     */
    public void setDialogTitle(CharSequence title) {
        mDialogTitle = title;
    }

    /**
     * Set the text appearance resource id for the value. It will affect on how the text size, style, color are displayed.
     *
     * @param resourceId style resource
     */
    public void setValueTextAppearance(int resourceId) {
        mDisplayValue.setTextAppearance(resourceId);
    }

    /**
     * Set the text color for the value.
     *
     * @param color new text color
     */
    public void setValueTextColor(int color) {
        mDisplayValue.setTextColor(color);
    }

    /**
     * Set the text color for the value.
     *
     * @param colors new text color
     */
    public void setValueTextColor(ColorStateList colors) {
        mDisplayValue.setTextColor(colors);
    }

    /**
     * set hour
     *
     * @param hour the hour
     */
    public void setHour(int hour) {
        setValue(new Duration(hour, mDuration.getMinute(), mDuration.getDurationTextFormat()));
    }

    /**
     * set minute
     *
     * @param minute minute value
     */
    public void setMinute(int minute) {
        setValue(new Duration(mDuration.getHour(), minute, mDuration.getDurationTextFormat()));
    }

    /**
     * Sets the number of lines to display in the field.
     *
     * @param maxLines desired max lines
     */
    public void setMaxLines(int maxLines) {
        mDisplayValue.setMaxLines(maxLines);
    }

    /**
     * Sets the minimum number of visible lines in the field.
     *
     * @param minLines number of min lines
     */
    public void setMinLines(int minLines) {
        mDisplayValue.setMinLines(minLines);
    }

    /**
     * Shows the time picker dialog if it is not already showing, then calls
     * this view's OnClickListener, if it is defined.
     *
     * @return True there was an assigned OnClickListener that was called, false
     * otherwise is returned.
     */
    @Override
    public boolean performClick() {
        // A second click while the dialog is open does not stack another dialog on top.
        if (mTimePickerDialog == null || !mTimePickerDialog.isShowing()) {
            getTimePickerDialog().show();
        }
        return super.performClick();
    }

    /**
     * Get the label view -- whose text matches getLabel. The label text (and its
     * text appearance) can be customized. For example, you can specify how it is truncated.
     *
     * @return the label view or null if there is none. The value will always be
     * null if {@link #isLabelEnabled()} returns false.
     */
    public TextView getKeyView() {
        return isLabelEnabled() ? mLabelTextView : null;
    }

    /**
     * Get the value view -- whose text matches getDisplayValue. The value text (and its text
     * appearance) can be customized. For example, to do alignment or wrap the
     * text. A height larger than one line is not recommended because this may
     * affect other aspects of the layout.
     *
     * @return the value view
     */
    public TextView getValueView() {
        return mDisplayValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (!gainFocus && mCellValueChangeListener != null) {
            // On losing focus the listener gets a copy of the current value, passed through
            // focusChanged.
            mCellValueChangeListener.focusChanged(new Duration(mDuration.getHour(), mDuration.getMinute(), mDuration.getDurationTextFormat()));
        }
    }

    @Override
    public CharSequence getError() {
        return super.getError();
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
    }

    @Override
    public void setErrorTextAppearance(int resourceId) {
        super.setErrorTextAppearance(resourceId);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        // Margins are recomputed only when toggling error changes whether the status view is
        // visible, which avoids needless layout passes.
        int oldVisibility = findVisibility(mStatusView);
        super.setErrorEnabled(enabled);
        if (oldVisibility != findVisibility(mStatusView)) {
            adjustMargins();
        }
    }

    @Override
    public void setHelperEnabled(boolean enabled) {
        int oldVisibility = findVisibility(mStatusView);
        super.setHelperEnabled(enabled);
        if (oldVisibility != findVisibility(mStatusView)) {
            adjustMargins();
        }
    }

    @Override
    public TextView getErrorView() {
        return isErrorEnabled() ? mStatusView : null;
    }

    @Override
    protected void adjustMargins() {
        int topMargin = (int) getResources().getDimension(R.dimen.picker_formcell_v_margin);
        if (shouldLayout(mLabelTextView)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mLabelTextView.getLayoutParams());
            params.topMargin = topMargin;
            params.leftMargin = mHorizontalMargin;
            params.rightMargin = mHorizontalMargin;
            mLabelTextView.setLayoutParams(params);
            // When a label sits above the value, the value uses the smaller vertical gap instead
            // of the cell's top margin.
            topMargin = (int) getResources().getDimension(R.dimen.picker_value_margin_vertical);
        }
        boolean statusVisible = shouldLayout(mStatusView);
        if (shouldLayout(mDisplayValue)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDisplayValue.getLayoutParams());
            params.topMargin = topMargin;
            params.leftMargin = mHorizontalMargin;
            params.rightMargin = mHorizontalMargin;
            // The bottom margin moves from the value to the status view when the status line is
            // visible, so the cell keeps the same outer padding.
            if (statusVisible) {
                params.bottomMargin = (int) getResources().getDimension(R.dimen.picker_value_margin_vertical);
            } else {
                params.bottomMargin = (int) getResources().getDimension(R.dimen.picker_formcell_v_margin);
            }
            mDisplayValue.setLayoutParams(params);
        }
        if (statusVisible) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mStatusView.getLayoutParams());
            params.bottomMargin = (int) getResources().getDimension(R.dimen.picker_formcell_v_margin);
            params.leftMargin = mHorizontalMargin;
            params.rightMargin = mHorizontalMargin;
            mStatusView.setLayoutParams(params);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param state @see {@link #onSaveInstanceState()}
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            this.set24HourView(bundle.getBoolean("is24"));
            // A restored interval passes through the same 1 to 30 check as a direct call.
            this.setMinuteInterval(bundle.getInt("minuteInterval"));
            this.setDialogTitle(bundle.getCharSequence("mDialogTitle"));
            // The duration was saved with putSerializable, so it is read with getSerializable.
            this.setValue((Duration) bundle.getSerializable("duration"));
            this.setEditable(bundle.getBoolean("isEditable"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putBoolean("is24", mIs24HourEnabled);
        bundle.putInt("minuteInterval", mMinuteInterval);
        bundle.putCharSequence("mDialogTitle", mDialogTitle);
        bundle.putSerializable("duration", mDuration);
        bundle.putBoolean("isEditable", isEditable());
        return bundle;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            // Down and up events are taken from the child views, so a tap anywhere on the cell
            // reaches this view and can open the picker.
            case MotionEvent.ACTION_UP:
                return true;
            case MotionEvent.ACTION_DOWN:
                return true;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
