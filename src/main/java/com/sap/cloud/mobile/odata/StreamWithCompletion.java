package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * One queued download request together with the queue it is returned on once processed.
 */
class StreamWithCompletion {

    /**
     * @return batchIndex (getter for batchIndex_)
     */
    public final int getBatchIndex() { return batchIndex_; }

    /**
     * @return batchPass (getter for batchPass_)
     */
    public final int getBatchPass() { return batchPass_; }

    /**
     * @return completed (getter for completed_)
     */
    public final boolean getCompleted() { return completed_; }

    /**
     * @return completion (getter for completion_)
     */
    public final BlockingQueue getCompletion() {
        return (BlockingQueue) CheckProperty.isDefined(this,"completion",completion_);
    }

    /**
     * @return estimatedTime (getter for estimatedTime_)
     */
    public final double getEstimatedTime() { return estimatedTime_; }

    /**
     * @return stream (getter for stream_)
     */
    public final EntityValue getStream() {
        return (EntityValue) CheckProperty.isDefined(this,"stream",stream_);
    }

    /**
     * @param value (setter for batchIndex_)
     */
    public final void setBatchIndex(int value) { batchIndex_ = value; }

    /**
     * @param value (setter for batchPass_)
     */
    public final void setBatchPass(int value) { batchPass_ = value; }

    /**
     * @param value (setter for completed_)
     */
    public final void setCompleted(boolean value) { completed_ = value; }

    /**
     * @param value (setter for completion_)
     */
    public final void setCompletion(BlockingQueue value) { completion_ = value; }

    /**
     * @param value (setter for estimatedTime_)
     */
    public final void setEstimatedTime(double value) { estimatedTime_ = value; }

    /**
     * @param value (setter for stream_)
     */
    public final void setStream(EntityValue value) { stream_ = value; }

    private BlockingQueue completion_;
    private EntityValue stream_;
    private int batchPass_ = 0;
    private int batchIndex_ = 0;
    /**
     * Volatile because the download thread sets it and the thread draining the completion queue
     * reads it.
     */
    private volatile boolean completed_ = false;
    private double estimatedTime_ = 0;

}
