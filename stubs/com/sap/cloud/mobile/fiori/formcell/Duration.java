// Stand-in for SAP Fiori's formcell Duration (not in the tree, not served): hours and minutes, shown through
// a text format that takes them in that order.
package com.sap.cloud.mobile.fiori.formcell;

import java.io.Serializable;
import java.util.Locale;

public class Duration implements Serializable {
    private static final long serialVersionUID = 1L;

    private int mHour;
    private int mMinute;
    private String mDurationTextFormat;

    public Duration(int hour, int minute) {
        this(hour, minute, "%d h %d min");
    }

    public Duration(int hour, int minute, String durationTextFormat) {
        mHour = hour;
        mMinute = minute;
        mDurationTextFormat = durationTextFormat;
    }

    public int getHour() {
        return mHour;
    }

    public void setHour(int hour) {
        mHour = hour;
    }

    public int getMinute() {
        return mMinute;
    }

    public void setMinute(int minute) {
        mMinute = minute;
    }

    public String getDurationTextFormat() {
        return mDurationTextFormat;
    }

    public void setDurationTextFormat(String durationTextFormat) {
        mDurationTextFormat = durationTextFormat;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), mDurationTextFormat, mHour, mMinute);
    }
}
