package com.sap.cloud.mobile.odata.offline;

/**
 * Abstract class used to react to events of an Offline OData store.
 */
@Deprecated
public abstract class OfflineODataDelegate {
    /**
     * Called with the progress of a download operation.
     *
     * @param offlineODataProvider The calling Offline OData provider instance
     * @param progress - The current progress of the download operation.
     */
    public void updateDownloadProgress(final OfflineODataProvider offlineODataProvider,
        OfflineODataProgress progress)
    {}

    /**
     * Called if a request (insert, update, or delete) fails during the upload operation.
     *
     * @param offlineODataProvider The calling Offline OData provider instance
     * @param failedRequest - The failed request.
     */
    public void updateFailedRequest(final OfflineODataProvider offlineODataProvider,
        OfflineODataFailedRequest failedRequest)
    {}

    /**
     * Called with the progress of a file download operation.
     *
     * @param offlineODataProvider The calling Offline OData provider instance
     * @param progress - The current progress of the file download operation.
     */
    public void updateFileDownloadProgress(final OfflineODataProvider offlineODataProvider,
        OfflineODataFileDownloadProgress progress)
    {}

    /**
     * Called with the progress of a send store operation.
     *
     * @param offlineODataProvider The calling Offline OData provider instance
     * @param progress - The current progress of the send store operation.
     */
    public void updateSendStoreProgress(final OfflineODataProvider offlineODataProvider,
        OfflineODataSendStoreProgress progress)
    {}

    /**
     * Called whenever the state of an Offline OData store changes.
     *
     * @param offlineODataProvider The calling Offline OData provider instance
     * @param state - The new state of the Offline OData store.
     */
    public void updateStoreState(final OfflineODataProvider offlineODataProvider, OfflineODataStoreState state) {}

    /**
     * Called with the progress of an upload operation.
     *
     * @param offlineODataProvider The calling Offline OData provider instance
     * @param progress - The current progress of the upload operation.
     */
    public void updateUploadProgress(final OfflineODataProvider offlineODataProvider,
        OfflineODataProgress progress)
    {}
}
