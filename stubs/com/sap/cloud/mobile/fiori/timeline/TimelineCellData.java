// Stand-in for SAP Fiori's TimelineCellData (not in the tree, not served): one event of a timeline, with the
// date it is shown at.
package com.sap.cloud.mobile.fiori.timeline;

import android.content.Context;

import com.sap.cloud.mobile.fiori.timeline.views.TimelineCellView;

import java.util.Calendar;
import java.util.Date;

public class TimelineCellData {
    private String headline;
    private Date startDate;
    private Date endDate;
    private Date dueDate;
    private TimelineCellView.TimelineCellType cellType = TimelineCellView.TimelineCellType.FULL;
    private TimelineCellView.TimelineCellState state = TimelineCellView.TimelineCellState.UPCOMING;
    private TimelineCellView.TimelineTimeState timeState = TimelineCellView.TimelineTimeState.FUTURE;
    private TimelineCellView.TimelineCellTimestampType timestampType = TimelineCellView.TimelineCellTimestampType.DATE;
    private TimelineCellView.TimelineOrderType orderType = TimelineCellView.TimelineOrderType.MIDDLE;

    public TimelineCellData(Context context) {
    }

    /** Takes over every value of other. */
    public void copy(TimelineCellData other) {
        headline = other.headline;
        startDate = other.startDate;
        endDate = other.endDate;
        dueDate = other.dueDate;
        cellType = other.cellType;
        state = other.state;
        timeState = other.timeState;
        timestampType = other.timestampType;
        orderType = other.orderType;
    }

    /** Year, month, day, hour and minute of the date the cell is shown at (its due date, else its start). */
    public int[] getTimestampInfo() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dueDate != null ? dueDate : startDate);
        return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)};
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setCellType(TimelineCellView.TimelineCellType cellType) {
        this.cellType = cellType;
    }

    public TimelineCellView.TimelineCellState getState() {
        return state;
    }

    public void setState(TimelineCellView.TimelineCellState state) {
        this.state = state;
    }

    public TimelineCellView.TimelineTimeState getTimeState() {
        return timeState;
    }

    public void setTimeState(TimelineCellView.TimelineTimeState timeState) {
        this.timeState = timeState;
    }

    public TimelineCellView.TimelineCellTimestampType getTimestampType() {
        return timestampType;
    }

    public void setTimestampType(TimelineCellView.TimelineCellTimestampType timestampType) {
        this.timestampType = timestampType;
    }

    public void setOrderType(TimelineCellView.TimelineOrderType orderType) {
        this.orderType = orderType;
    }
}
