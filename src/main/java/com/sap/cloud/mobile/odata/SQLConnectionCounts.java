/*
 * Counts connection acquires and releases. check() is true only when the two counts are equal, so
 * 3 acquires and 2 releases give false. reset() zeroes both counts.
 */
package com.sap.cloud.mobile.odata;

class SQLConnectionCounts {
    private int _acquireCount = 0;
    private int _releaseCount = 0;

    boolean check() {
        return (_acquireCount == _releaseCount);
    }

    public int getAcquireCount() {
        return _acquireCount;
    }

    public int getReleaseCount() {
        return _releaseCount;
    }

    void incrementAcquireCount() {
        ++_acquireCount;
    }

    void incrementReleaseCount() {
        ++_releaseCount;
    }

    void reset() {
        _acquireCount = 0;
        _releaseCount = 0;
    }
}
