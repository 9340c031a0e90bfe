package com.sap.cloud.mobile.fiori.formcell;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.MaterialStyledDatePickerDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.sap.cloud.mobile.fiori.R;
import com.sap.cloud.mobile.fiori.common.Utility;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows native dialogues for date and/or time selection. Date and time can be shown independently or sequentially using a date and then a time picker. Date selection
 * can be as a single date or as a date range (two dates)  and the date field be set for keyboard input.
 */
public class DateTimePicker implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * The date time picker mode.
     */
    public enum DateTimePickerMode {
        /**
         * date picker mode.
         */
        DATE_PICKER,
        /**
         * time picker mode.
         */
        TIME_PICKER,
        /**
         * date time picker mode.
         */
        DATE_TIME_PICKER,
        /**
         * range picker mode.
         */
        RANGE_PICKER
    }

    private DateTimePickerMode mDateTimePickerMode;

    private Date mValue;
    private Pair<Date, Date> mRange;
    private CharSequence mDateTimeTitle;
    private CharSequence mTimeTitle;
    private CharSequence mRangeTitle;

    private TimePickerDialog mTimePickerDialog;
    private DatePickerDialog mDatePickerDialog;

    private TextView mTitleView;

    private FormCell.CellValueChangeListener<Date> mCellValueChangeListener;
    @Nonnull
    private final Context mContext;

    private FragmentManager mManager;
    private MaterialTimePicker mTimePicker;
    private MaterialDatePicker mDatePicker;
    private boolean mUseTextDate;
    private boolean mUseTextTime;

    private static Logger sLogger = LoggerFactory.getLogger(DateTimePicker.class);

    /**
     * Constructs an instance to show date and/or time picker dialogs.
     * @param context to access native date and/or time pickers
     */
    public DateTimePicker(Context context) {
        mContext = context;
        mValue = new Date();
        //range parameters must be non-null, but not used for default mode unless range mode is selected
        mRange = new Pair<>(new Date(), new Date());
        mDateTimePickerMode = DateTimePickerMode.DATE_TIME_PICKER;
    }

    public void setManager(FragmentManager manager) {
        mManager = manager;
    }

    /**
     * Configure whether date picker presents a text-entry field.
     * @param useText true if date picker is to allow text input
     */
    public void setUseTextDate(boolean useText) {
        mUseTextDate = useText;
    }

    /**
     * Configure whether time picker allows text-entry.
     * @param useText true if time picker is to allow text input
     */
    public void setUseTextTime(boolean useText) {
        mUseTextTime = useText;
    }

    /**
     * Invoked to show a native date and/or time picker dialog.
     *
     * <p>This method uses the current Date value for default date and/or time. If no current date or time value is set, the default date and/or time is set to current device's date and/or time. </p>
     */
    public void show() {
        Calendar cal = Calendar.getInstance();
        // With no value set, the calendar keeps the device's current date and time as the starting
        // point.
        if (null != mValue) {
            cal.setTime(mValue);
        }
        // DATE_TIME_PICKER begins with the date picker; the time picker follows from onDateSet. A
        // null mode would throw here, before the default branch is reached.
        switch (mDateTimePickerMode) {
            case DATE_PICKER:
            case RANGE_PICKER:
            case DATE_TIME_PICKER:
                showDatePicker(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                break;
            case TIME_PICKER:
            default:
                showTimePicker(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                break;
        }
    }

    /**
     * Returns whether any of the date and/or time dialogs is currently showing.
     * Primarily intended for FormCell, this method should not be used by apps.
     *
     * @return true if any is showing, otherwise false
     */
    boolean isShowing() {
        boolean x = false;
        // In DATE_TIME_PICKER mode, either dialog may be the one on screen, depending on which
        // step the user is on. Only the platform dialogs are tracked here, not the Material
        // pickers.
        switch (mDateTimePickerMode) {
            case DATE_PICKER:
            case RANGE_PICKER:
                x = mDatePickerDialog != null && mDatePickerDialog.isShowing();
                break;
            case TIME_PICKER:
                x = mTimePickerDialog != null && mTimePickerDialog.isShowing();
                break;
            case DATE_TIME_PICKER:
                x = mDatePickerDialog != null && mDatePickerDialog.isShowing();
                if (!x) {
                    x = mTimePickerDialog != null && mTimePickerDialog.isShowing();
                }
                break;
            default:
                break;
        }
        return x;
    }

    /**
     * Returns the date and/or time value of the picker.
     * @return date/time value of picker
     */
    public Date getValue() {
        // A copy is returned so that callers cannot change the stored value by mutating the Date.
        return mValue != null ? new Date(mValue.getTime()) : null;
    }

    /**
     * Sets the date and/or time value of the picker.
     * @param value date and/or time to set
     */
    public void setValue(Date value) {
        // The value is copied on the way in for the same reason. Null is kept as null, and show
        // then falls back to the current time.
        mValue = value != null ? new Date(value.getTime()) : null;
    }


    /**
     * Returns date range when date time mode is set to {@link DateTimePickerMode#RANGE_PICKER}
     * @return start/end date range as a pair of values
     */
    public Pair<Date, Date> getRange() {
        // The stored pair is returned as is; its Date objects are not copied.
        return mRange;
    }


    /**
     * Sets the date range when date time mode is set to {@link DateTimePickerMode#RANGE_PICKER}
     * @param start start date of range
     * @param end end date of range
     */
    public void setRange(Date start, Date end) {
        // The start and end dates are used directly by the range picker. A null start or end would
        // fail when show builds the selection.
        mRange = new Pair<>(start, end);
    }


    private void showTimePicker(int hour, int minute) {
        if (mManager == null) {
            mTimePickerDialog = new TimePickerDialog(mContext, 0, this,
                    hour, minute, DateFormat.is24HourFormat(mContext));
            if (null != mTimeTitle) {
                ensureTitle();
                mTitleView.setText(mTimeTitle);
                mTimePickerDialog.setCustomTitle(mTitleView);
            }
            mTimePickerDialog.show();
        } else {
            boolean is24h = DateFormat.is24HourFormat(mContext);
            // Keyboard input mode is set only when text entry is requested. Otherwise the Material
            // default input mode applies.
            if (mUseTextTime) { // time has text-entry
                mTimePicker =
                        new MaterialTimePicker.Builder().setHour(hour).setMinute(minute).setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD).
                                setTimeFormat(is24h ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H).setTitleText(mTimeTitle).build();
            } else {
                mTimePicker =
                        new MaterialTimePicker.Builder().setHour(hour).setMinute(minute).setTimeFormat(is24h ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H).setTitleText(mTimeTitle).build();
            }
            mTimePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null TimePicker is passed because onTimeSet never reads that argument.
                    onTimeSet(null, mTimePicker.getHour(), mTimePicker.getMinute());
                }
            });
            mTimePicker.addOnNegativeButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each closing path clears the reference. A dismiss that follows a positive
                    // click only clears it again.
                    mTimePicker = null;
                }
            });
            mTimePicker.addOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mTimePicker = null;
                }
            });
            mTimePicker.addOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mTimePicker = null;
                }
            });
            // The fragment tags "time" and "date" identify the shown pickers in the
            // FragmentManager.
            mTimePicker.show(mManager, "time");
        }
    }

    private void showDatePicker(int year, int month, int day) {
        // Without a FragmentManager, the platform dialogs are used. With one, the Material pickers
        // are shown as fragments.
        if (mManager == null) {
            // The size check runs only for phones hosted by an Activity, because only an Activity
            // gives access to the window's display metrics.
            if (mContext instanceof Activity && !Utility.isTablet(mContext)) { // phones only
                DisplayMetrics dispMetrics = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dispMetrics);
                // for a phone, detection for landscape, or portrait orientation based on thresh hold value
                // decide whether use old DatePickerDialog or new calendar view for device
                if ((Utility.isLandscapeOrientation(mContext) && dispMetrics.widthPixels < mContext.getResources().getDimension(R.dimen.date_picker_threshold)) || (!Utility.isLandscapeOrientation(mContext) && dispMetrics.heightPixels < mContext.getResources().getDimension(R.dimen.date_picker_threshold))) {
                    // On a phone whose relevant side is below the threshold, the plain
                    // DatePickerDialog is used and gets no custom title. The title is applied only
                    // on the material-styled branch.
                    mDatePickerDialog = new DatePickerDialog(mContext, this, year, month, day);
                } else {
                    mDatePickerDialog = new MaterialStyledDatePickerDialog(mContext, this, year, month, day);
                    if (null != mDateTimeTitle) {
                        ensureTitle();
                        mTitleView.setText(mDateTimeTitle);
                        mDatePickerDialog.setCustomTitle(mTitleView);
                    }
                }
            } else {
                mDatePickerDialog = new MaterialStyledDatePickerDialog(mContext, this, year, month, day);
                if (null != mDateTimeTitle) {
                    ensureTitle();
                    mTitleView.setText(mDateTimeTitle);
                    mDatePickerDialog.setCustomTitle(mTitleView);
                }
            }
            mDatePickerDialog.show();
        } else {
            TimeZone local = TimeZone.getDefault();
            // MaterialDatePicker reads its selection as a UTC date, so the local offset is added
            // to make the UTC calendar day match the local one. For example, a raw offset of +1 h
            // plus 1 h DST savings gives 7,200,000 ms. The DST part is added only when DST is in
            // effect at the selected date.
            int timeZoneOffset = local.getOffset(mValue != null ? mValue.getTime() : System.currentTimeMillis());
            if (mDateTimePickerMode == DateTimePickerMode.RANGE_PICKER) {
                if (mUseTextDate) { // date has text-entry
                    mDatePicker = MaterialDatePicker.Builder.dateRangePicker().setSelection(new Pair<>(mRange.first.getTime() + local.getOffset(mRange.first.getTime()), mRange.second.getTime() + local.getOffset(mRange.second.getTime()))).setInputMode(MaterialDatePicker.INPUT_MODE_TEXT).setTitleText(mRangeTitle).build();
                } else {
                    mDatePicker = MaterialDatePicker.Builder.dateRangePicker().setSelection(new Pair<>(mRange.first.getTime() + local.getOffset(mRange.first.getTime()), mRange.second.getTime() + local.getOffset(mRange.second.getTime()))).setTitleText(mRangeTitle).build();
                }

                mDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
                    public void onPositiveButtonClick(Object selection) {
                        // The selection comes back as UTC milliseconds, so its year, month and day
                        // must be read in UTC. A local calendar could land on the previous or next
                        // day.
                        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        start.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // A dateRangePicker delivers its selection as a Pair of Long milliseconds,
                        // so this cast holds only for the range builder above.
                        Pair<Long, Long> range = (Pair) selection;
                        start.setTimeInMillis(range.first);
                        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        end.setTimeZone(TimeZone.getTimeZone("UTC"));
                        end.setTimeInMillis(range.second);
                        onRangeSet(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
                    }
                });
            } else {
                // without a value, the picker starts at the current date
                long selection = (mValue != null ? mValue.getTime() : System.currentTimeMillis()) + timeZoneOffset;
                if (mUseTextDate) { // date has text-entry
                    mDatePicker =
                            MaterialDatePicker.Builder.datePicker().setSelection(selection).setInputMode(MaterialDatePicker.INPUT_MODE_TEXT).setTitleText(mDateTimeTitle).build();
                } else {
                    mDatePicker = MaterialDatePicker.Builder.datePicker().setSelection(selection).setTitleText(mDateTimeTitle).build();
                }

                mDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
                    public void onPositiveButtonClick(Object selection) {
                        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // A single datePicker delivers a Long; it is read in UTC for the same
                        // reason as the range.
                        cal.setTimeInMillis((Long) selection);
                        // A null DatePicker is passed because onDateSet never reads that argument.
                        onDateSet(null, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                    }
                });
            }

            mDatePicker.addOnNegativeButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDatePicker = null;
                }
            });
            mDatePicker.addOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mDatePicker = null;
                }
            });
            mDatePicker.addOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDatePicker = null;
                }
            });
            mDatePicker.show(mManager, "date");
        }
    }

    /**
     * @return CellValueChangeListener
     **/
    public FormCell.CellValueChangeListener<Date> getCellValueChangeListener() {
        return mCellValueChangeListener;
    }

    /**
     * Listens to value change notification. This listener is called after a date, time or date range has been selected.
     *
     * @param cellValueChangeListener listener value for a data item or cell in a list
     */
    public void setCellValueChangeListener(FormCell.CellValueChangeListener<Date> cellValueChangeListener) {
        mCellValueChangeListener = cellValueChangeListener;
    }

    /**
     * @return current date/time picker mode
     */
    public DateTimePickerMode getDateTimePickerMode() {
        return mDateTimePickerMode;
    }

    /**
     * Sets date time picker mode to one that enables date, time, both, or a date range.
     * @param dateTimePickerMode mode such as {@link DateTimePickerMode#DATE_PICKER}, {@link DateTimePickerMode#TIME_PICKER} or {@link DateTimePickerMode#DATE_TIME_PICKER}
     */
    public void setDateTimePickerMode(DateTimePickerMode dateTimePickerMode) {
        mDateTimePickerMode = dateTimePickerMode;
    }

    /**
     * @param timePicker required by override but not used
     * @param selectedHour hour of day selected
     * @param selectedMinute minute selected by picker
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
        // This keeps the date already in mValue, including one just chosen by onDateSet, and
        // replaces only the hour and minute. Seconds and milliseconds stay as they were.
        Calendar cal = Calendar.getInstance();
        if (null != mValue) {
            cal.setTime(mValue);
        }
        cal.set(Calendar.HOUR_OF_DAY, selectedHour);
        cal.set(Calendar.MINUTE, selectedMinute);
        mValue = cal.getTime();
        notifyListeners();
        // Both dialog references are cleared so that isShowing and the next show start from
        // nothing.
        mTimePickerDialog = null;
        mTimePicker = null;
    }

    private void notifyListeners() {
        if (mCellValueChangeListener != null) {
            // In RANGE_PICKER mode the listener is called with the start and end dates. In all
            // other modes it is called with the single value.
            if (mDateTimePickerMode == DateTimePickerMode.RANGE_PICKER) {
                mCellValueChangeListener.cellChanged(mRange.first, mRange.second);
            } else {
                mCellValueChangeListener.cellChanged(mValue);
            }
        }
    }

    /**
     * @param datePicker required by override but not used
     * @param selectedYear date value for calendar
     * @param selectedMonth date value for calendar
     * @param dayOfMonth date value for calendar
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int dayOfMonth) {
        // The existing value seeds the calendar so that the chosen date keeps the previously set
        // hour and minute. Without a value, the current time of day is kept.
        Calendar cal = Calendar.getInstance();
        if (null != mValue) {
            cal.setTime(mValue);
        }
        cal.set(Calendar.YEAR, selectedYear);
        cal.set(Calendar.MONTH, selectedMonth);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        mValue = cal.getTime();
        // The platform dialog is dismissed and dropped here so that isShowing reports false before
        // the time picker is shown.
        if (mDatePickerDialog != null) {
            mDatePickerDialog.dismiss();
            mDatePickerDialog = null;
        }
        mDatePicker = null;
        // In DATE_TIME_PICKER mode, listeners are not notified yet. The time picker opens next,
        // and onTimeSet notifies once both parts are set.
        if (mDateTimePickerMode == DateTimePickerMode.DATE_TIME_PICKER) {
            // The hour and minute come from the merged calendar, so the time picker starts at the
            // prior time of day.
            showTimePicker(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        } else {
            notifyListeners();
        }
    }

    public void onRangeSet(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // Each calendar starts from the current instant. Only the year, month and day are
        // replaced, so both range ends carry the current time of day.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.set(Calendar.YEAR, startYear);
        start.set(Calendar.MONTH, startMonth);
        start.set(Calendar.DAY_OF_MONTH, startDay);
        end.set(Calendar.YEAR, endYear);
        end.set(Calendar.MONTH, endMonth);
        end.set(Calendar.DAY_OF_MONTH, endDay);
        // mValue is left untouched; in range mode, listeners receive the pair instead.
        mRange = new Pair<>(start.getTime(), end.getTime());
        mDatePicker=null;
        notifyListeners();
    }

    /**
     * Sets title of date/time picker dialog and panel components.
     *
     * <p>For the DatePickerDialog a simple TextView is used as custom title. The background color of the custom title
     * is taken from colorPrimary, falling back to sap_fiori_color_s1. The text color of the custom title is taken from
     * titleTextColor, falling back to sap_fiori_color_header_base_text.</p>
     *
     * @param dateTimeTitle custom title to set (for date or date and time picker modes)
     */
    public void setDateTimeTitle(CharSequence dateTimeTitle) {
        mDateTimeTitle = dateTimeTitle;
    }

    /**
     * Sets the title of the date-range panel.
     * @param range title text of range panel
     */
    public void setRangeTitle(CharSequence range) {
        mRangeTitle = range;
    }

    /**
     * Sets title of time picker dialog and panel components.
     *
     * <p>For the TimePickerDialog a simple TextView is used as custom title. The background color of the custom title
     * is taken from colorPrimary, falling back to sap_fiori_color_s1. The text color of the custom title is taken from
     * titleTextColor, falling back to sap_fiori_color_header_base_text.</p>
     *
     * @param timeTitle custom title to set (for time or date and time picker modes)
     */
    public void setTimeTitle(CharSequence timeTitle) {
        mTimeTitle = timeTitle;
    }

    // materialized style title
    @SuppressWarnings("deprecation")
    private void ensureTitle() {
        int padding;
        int paddingV;
        // The title view is created and styled once, then reused for every dialog.
        if (mTitleView == null) {
            mTitleView = new AppCompatTextView(mContext);
            mTitleView.setTextAppearance(R.style.TextAppearance_Fiori_Body1);
            TypedValue headerTextColorValue = new TypedValue();
            // Index 0 is colorPrimary and index 1 is titleTextColor, matching the order of this
            // attribute array.
            TypedArray a = mContext.obtainStyledAttributes(headerTextColorValue.data, new int[]{R.attr.colorPrimary, R.attr.titleTextColor});
            int backgroundColor =
                    a.getColor(0, MaterialColors.getColor(mContext, R.attr.sap_fiori_color_s1, mContext.getColor(R.color.colorPrimary)));
            mTitleView.setBackgroundColor(backgroundColor);

            int defaultTextTitleColor = MaterialColors.getColor(mContext, R.attr.sap_fiori_color_header_base_text, mContext.getColor(R.color.white));
            int titleTextColor = a.getColor(1, defaultTextTitleColor);
            mTitleView.setTextColor(titleTextColor);
            // The TypedArray is recycled once both colors are read, and it is not used after this
            // point.
            a.recycle();

            padding = (int)mContext.getResources().getDimension(R.dimen.date_time_picker_title_top_h);
            paddingV = (int)mContext.getResources().getDimension(R.dimen.date_time_picker_title_top_padding);
            // No bottom padding is applied; only the start, top and end sides are padded.
            mTitleView.setPadding(padding, paddingV, padding, 0);
        } else {
            // A reused title view may still be attached to an earlier dialog, and a view can have
            // only one parent. It is detached first so that setCustomTitle does not fail.
            if (mTitleView.getParent() != null) {
                ((ViewGroup) mTitleView.getParent()).removeView(mTitleView);
            }
        }
    }

    /**
     * These accessors are package-private and expose the platform dialogs to FormCell.
     */
    DatePickerDialog getDatePickerDialog() {
        return mDatePickerDialog;
    }

    TimePickerDialog getTimePickerDialog() {
        return mTimePickerDialog;
    }
}
