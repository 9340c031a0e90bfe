package com.sap.cloud.mobile.odata;

/**
 * StreamDownloadTimes is an internal class used by the offline library to track stream download statistics.
 */
class StreamDownloadTimes {

    /**
     * @return count (getter for count_)
     */
    public final int getCount() { return count_; }

    /**
     * @param value (setter for count_)
     */
    public final void setCount(int value) { count_ = value; }

    /**
     * @return totalTime (getter for totalTime_)
     */
    public final double getTotalTime() { return totalTime_; }

    /**
     * @param value (setter for totalTime_)
     */
    public final void setTotalTime(double value) { totalTime_ = value; }

    /**
     * Count and total time together give an average: for example 4 downloads totalling 10.0 give
     * 2.5 per download.
     */
    private int count_ = 0;
    private double totalTime_ = 0;
}
