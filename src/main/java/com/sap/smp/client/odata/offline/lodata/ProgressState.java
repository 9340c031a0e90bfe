package com.sap.smp.client.odata.offline.lodata;

/**
 * Describes the phase of an open or sync operation for listeners.
 */
public enum ProgressState {
    /**
     * Represents the state when the Store binary is being downloaded.
     */
    STORE_DOWNLOADING,

    /**
     * Represents the state when the Store is being refreshed.
     */
    REFRESH,

    /**
     * Represents the state when the changes from the Store are being flushed to the backend server.
     */
    FLUSH_REQUEST_QUEUE,

    /**
     * Represents the state when the Store operation is complete. This state will be the last notification sent to
     * the LODataStateChangeListener registered through Store.open().
     */
    DONE;

}
