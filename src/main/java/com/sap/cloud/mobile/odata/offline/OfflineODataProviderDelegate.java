package com.sap.cloud.mobile.odata.offline;

/**
 * Callback interface through which a provider reports progress and failed requests.
 */
public interface OfflineODataProviderDelegate {
    /**
     * Updates to the download state of the offline provider.<br />
     * @param provider The corresponding provider
     * @param downloadProgress A representation of the current state of the download of the provider
     */
    void updateDownloadProgress(
            OfflineODataProvider provider,
            OfflineODataProviderDownloadProgress downloadProgress);

    /**
     * Updates to the open state of the offline provider.<br />
     * @param provider The corresponding provider
     * @param openProgress The current status of the open operation of the provider
     */
    void updateOpenProgress(
            OfflineODataProvider provider,
            OfflineODataProviderOperationProgress openProgress);

    /**
     * Updates to the send store state of the offline provider.<br />
     * @param provider The corresponding provider
     * @param fetchProgress The current status of the send store operation of the provider
     */
    void updateSendStoreProgress(
            OfflineODataProvider provider,
            OfflineODataProviderOperationProgress fetchProgress);

    /**
     * Updates to the upload state of the offline provider.<br />
     * @param provider The corresponding provider
     * @param fetchProgress The current status of the upload of the provider
     */
    void updateUploadProgress(
            OfflineODataProvider provider,
            OfflineODataProviderOperationProgress fetchProgress);

    /**
     * Reports a failed request of the offline provider.<br />
     * @param provider The corresponding provider for which the failed request was recorded
     * @param failedRequest The failed request for the corresponding provider
     */
    void updateFailedRequest(
            OfflineODataProvider provider,
            OfflineODataFailedRequest failedRequest);

    /**
     * Returns the time in milliseconds when the offline library should
     * continue checking for the cloud's progress.
     * @return the number of milliseconds between checks
     */
    default int getCloudProgressPullInterval() {
        // Two seconds by default; implementations may override it.
        return 2000;
    }
}
