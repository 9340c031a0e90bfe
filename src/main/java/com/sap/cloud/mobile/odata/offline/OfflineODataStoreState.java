package com.sap.cloud.mobile.odata.offline;

/**
 * The state of the offline OData store.
 */
@Deprecated
public enum OfflineODataStoreState {

    /**
     * Initial state of store.
     */
    Opening,

    /**
     * Initializing Async call has been received.
     */
    Initializing,

    /**
     * Initial Communication has been done.
     */
    InitialCommunication,

    /**
     * File downloading is in progress.
     */
    FileDownloading,

    /**
     * Downloading from server is in progress.
     */
    Downloading,

    /**
     * Uploading to server is in progress.
     */
    Uploading,

    /**
     * Store is open.
     */
    Open,

    /**
     * Sending store to backend.
     */
    SendingStore,

    /**
     * Store is closed.
     */
    Closed,
}
