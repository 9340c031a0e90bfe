// Stand-in for SAP Fiori's TimelineLineView (not in the tree, not served): the kind of chronology line a
// cell at a given place draws.
package com.sap.cloud.mobile.fiori.timeline.views;

public final class TimelineLineView {
    private TimelineLineView() {
    }

    /** The line a cell draws: it starts, goes on, ends, or stands alone. */
    public enum TimelineViewType { SINGLE, START, MIDDLE, END }

    /**
     * The line of the cell at index among count cells; a preview's line runs on past its last shown cell
     * unless that cell is the last of all.
     */
    public static TimelineViewType getTimelineViewType(int index, int count, boolean preview) {
        if (count <= 1) {
            return TimelineViewType.SINGLE;
        }
        if (index == 0) {
            return TimelineViewType.START;
        }
        return index == count - 1 ? TimelineViewType.END : TimelineViewType.MIDDLE;
    }
}
