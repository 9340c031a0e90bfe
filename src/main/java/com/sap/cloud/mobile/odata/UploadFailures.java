/*
 * Holds two AtomicInt counters, each created with the object. The getters hand out the counter
 * objects themselves rather than snapshots, and the setters swap in a different object, so code
 * still holding the old counter no longer shares state with this instance.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AtomicInt;

// Counts of network errors and service errors encountered while uploading.

class UploadFailures {
    public final AtomicInt getNetworkErrors() {
        return this.networkErrors_;
    }

    public final AtomicInt getServiceErrors() {
        return this.serviceErrors_;
    }

    public final void setNetworkErrors(AtomicInt value) {
        this.networkErrors_ = value;
    }

    public final void setServiceErrors(AtomicInt value) {
        this.serviceErrors_ = value;
    }

    private AtomicInt   networkErrors_  = new AtomicInt();
    private AtomicInt   serviceErrors_  = new AtomicInt();
}
