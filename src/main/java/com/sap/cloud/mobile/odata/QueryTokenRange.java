/*
 * A mutable pair of start and end token positions, either set field by field or built at once
 * through of.
 */
package com.sap.cloud.mobile.odata;

/**
 * Start and end positions of a range of query tokens.
 * @hidden
 */
class QueryTokenRange {
    public QueryTokenRange() {
    }

    public final int getEnd() {
        return end_;
    }

    public final int getStart() {
        return start_;
    }

    /**
     * Sets start and end exactly as given, without checking that start is not greater than end.
     */
    public static QueryTokenRange of(final int start, final int end) {
        return create(start, end);
    }

    public final void setEnd(final int newValue) {
        end_ = newValue;
    }

    public final void setStart(final int newValue) {
        start_ = newValue;
    }

    private int start_ = 0;

    private int end_ = 0;

    private static QueryTokenRange create(final int start, final int end) {
        final QueryTokenRange result = new QueryTokenRange();
        result.setStart(start);
        result.setEnd(end);
        return result;
    }
}
