package com.sap.cloud.mobile.odata;

/**
 * Shared between download threads so a network failure recorded on one is visible to the others.
 */
class StreamDownloadError {

    /**
     * @return networkError (getter for networkError_)
     */
    public final DataNetworkException getNetworkError() { return networkError_; }

    /**
     * @param value (setter for networkError_)
     */
    public final void setNetworkError(DataNetworkException value) { networkError_ = value; }

    /**
     * Volatile so a write from a background download thread is seen by readers on other threads
     * without locking.
     */
    private volatile DataNetworkException networkError_;
}
