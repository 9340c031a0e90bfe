package com.sap.cloud.mobile.odata;

/**
 * Defines a listener for operation progress.
 */
public interface ProgressListener {
    /**
     * Called when a progress report for the operation is available.
     *
     * @param progress An `OperationProgress` indicating progress of the operation.
     */
    void onProgress(OperationProgress progress);
}
