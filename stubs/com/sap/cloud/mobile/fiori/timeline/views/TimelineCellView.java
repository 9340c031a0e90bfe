// Stand-in for SAP Fiori's TimelineCellView (not in the tree, not served): the states and kinds of a
// timeline cell that TimelinePreviewView sorts its cells by.
package com.sap.cloud.mobile.fiori.timeline.views;

public final class TimelineCellView {
    private TimelineCellView() {
    }

    /** The event's progress. */
    public enum TimelineCellState {
        START, PAST_START, DONE, PAST, PROGRESS, PAST_PROGRESS, UPCOMING, PAST_UPCOMING, END, PAST_END
    }

    /** What the cell's timestamp shows. */
    public enum TimelineCellTimestampType { DATE, TIME, DUPLICATE }

    /** Where the cell is shown. */
    public enum TimelineCellType { FULL, PREVIEW }

    /** The cell's place in the list. */
    public enum TimelineOrderType { FIRST, MIDDLE, LAST }

    /** The cell's time relative to now. */
    public enum TimelineTimeState { PAST, TODAY_EVENT_EARLY, TODAY_EVENT, FUTURE }
}
