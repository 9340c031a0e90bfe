// Stand-in for SAP Fiori's TimelinePreviewCellView (not in the tree, not served): one event in a timeline
// preview, its timestamp over its headline.
package com.sap.cloud.mobile.fiori.timeline.views;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sap.cloud.mobile.fiori.timeline.TimelineCellData;

import java.util.Date;

public class TimelinePreviewCellView extends LinearLayout {
    private final TextView timestamp;
    private final TextView headline;
    private TimelineCellData data;
    private TimelineCellView.TimelineCellTimestampType timestampType;
    private TimelineLineView.TimelineViewType chronologyBarType;
    private boolean displayDuplicateTimestamp;
    private int cellWidth;

    public TimelinePreviewCellView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        timestamp = new TextView(context);
        headline = new TextView(context);
        addView(timestamp);
        addView(headline);
    }

    public void bind(TimelineCellData data) {
        this.data = data;
        timestampType = data.getTimestampType();
        headline.setText(data.getHeadline());
        showTimestamp();
    }

    public void setTimestampType(TimelineCellView.TimelineCellTimestampType timestampType) {
        this.timestampType = timestampType;
        showTimestamp();
    }

    /**
     * The type is only stored and nothing reads it, so this stub draws no chronology line, unlike
     * the library's preview cell, which draws the line this type names.
     */
    public void setChronologyBarType(TimelineLineView.TimelineViewType type) {
        chronologyBarType = type;
    }

    public void setShouldDisplayDuplicateTimestamp(boolean display) {
        displayDuplicateTimestamp = display;
        showTimestamp();
    }

    public void setCellWidth(int width) {
        cellWidth = width;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(cellWidth > 0 ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY) : widthMeasureSpec,
                heightMeasureSpec);
    }

    private void showTimestamp() {
        if (data == null) {
            return;
        }
        if (timestampType == TimelineCellView.TimelineCellTimestampType.DUPLICATE && !displayDuplicateTimestamp) {
            timestamp.setText(null);
            return;
        }
        Date date = data.getDueDate() != null ? data.getDueDate() : data.getStartDate();
        timestamp.setText(timestampType == TimelineCellView.TimelineCellTimestampType.DATE
                ? DateFormat.getMediumDateFormat(getContext()).format(date)
                : DateFormat.getTimeFormat(getContext()).format(date));
    }
}
