package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * DataSyncProvider defines the operations used in client Data Synchronization.
 */
public interface DataSyncProvider extends DataServiceProvider {
    /**
     * Open the local OData service.
     * <p>
     * Initializes the device database for offline processing.
     */
    void open();

    /**
     * Closes the local OData service.
     */
    void close();

    /**
     * Download all updates from back-end OData service.
     *
     * @param pName       The DownloadGroup names that identify the sets of queries as defined by {@link #createDownloadQuery}.
     * @param pSyncOptions Parameters of type {@link SyncOptions} containing query options, custom headers and debug flag.
     */
    void download(StringList pName, SyncOptions pSyncOptions);

    /**
     * Upload all pending changes to back-end OData service.
     *
     * @param pName The DownloadGroup names that identify the sets of queries as defined by {@link #createDownloadQuery}.
     * @param pSyncOptions  Parameters of type {@link SyncOptions} containing query options, custom headers and debug flag.
     */
    void upload(StringList pName, SyncOptions pSyncOptions);

    /**
     * Replace local database with uploaded database file.
     *
     * @param pPath The file to be uploaded.
     * @param pName The DownloadGroup name that identifies the set of queries as defined by {@link #createDownloadQuery}.
     * @param pSyncOptions Parameters of type {@link SyncOptions} containing query options, custom headers and debug flag.
     */
    void uploadDatabaseFile(String pPath, String pName, SyncOptions pSyncOptions);

    /**
     * Undo all changes to given set of entities in local database.
     *
     * @param pEntityValueList List of entity values, whose changes need to be reverted.
     */
    void undoPendingChanges(EntityValueList pEntityValueList);

    /**
     * Cancel the given pending requests.
     */
    void cancelPendingRequests(PendingRequestList pReqList);

    /**
     * Request cancellation of ongoing download.
     */
    void cancelDownload();

    /**
     * Request cancellation of ongoing upload.
     */
    void cancelUpload();

    /**
     * Returns a collection of queued requests as defined by the filter parameter.
     *
     * @param pQuery          Optional {@link DataQuery} instance.
     * @param pCustomQueryHeaders Optional parameter to add custom headers to query request.
     * @param pRequestOptions Optional parameter of type {@link RequestOptions}. Additional parameters to override default request configuration.
     * @return A list of the requests that match the above criteria.
     */
    PendingRequestList getQueuedRequests(DataQuery pQuery, HttpHeaders pCustomQueryHeaders,
                                         RequestOptions pRequestOptions);

    /**
     * Returns the queued requests that failed, filtered the same way as getQueuedRequests; each
     * filter argument is optional.
     */
    PendingRequestList getFailedRequests(DataQuery pQuery, HttpHeaders pCustomQueryHeaders,
                                         RequestOptions pRequestOptions);

    /**
     * Check if queued requests matching the filter are present in local database.
     *
     * @return True if matching queued requests exist in offline store.
     */
    boolean hasQueuedRequests(DataQuery pQuery, HttpHeaders pCustomQueryHeaders, RequestOptions pRequestOptions);

    /**
     * Failed-request counterpart of hasQueuedRequests, taking the same optional filter arguments.
     */
    boolean hasFailedRequests(DataQuery pQuery, HttpHeaders pCustomQueryHeaders, RequestOptions pRequestOptions);

    /**
     * Return date-time of last download.
     *
     * @return date-time of last download
     */
    GlobalDateTime lastDownloadTime();

    /**
     * Return date-time of last upload.
     *
     * @return date and time of last upload attempt
     */
    GlobalDateTime lastUploadTime();

    /**
     * Clear the local database and reset stored metadata.
     */
    void clear();

    /**
     *  Defines or replaces a named download query.
     */
    void createDownloadQuery(String groupName, DataQuery pQuery, boolean keepUpdated);

    /**
     * Deletes a download query definition.
     *
     * @param groupName    The name of the group to be deleted.
     */
    void deleteDownloadQuery(String groupName);

    /**
     * Returns a collection of DownloadQuery instances that match the EntitySet defined by the entitySet parameter.
     *
     * @param entitySet    EntitySet to be queried for.
     * @return             List of DownloadQuery instances.
     */
    DownloadQueryList getDownloadQueries(EntitySet entitySet);

    /**
     * Returns the DownloadQuery with the given name.
     */
    DownloadQuery getDownloadQuery(String groupName);

    /**
     * Returns the DownloadGroup with the given name.
     *
     * @param name          The DownloadGroup name.
     * @return              The DownloadGroup.
     */
    DownloadGroup getDownloadGroup(String name);

    /**
     * Returns history of events that match the filter defined by the query parameter.
     *
     * @param query Optional DataQuery instance containing the filter expression.
     * @return A list of sync events.
     */
    SyncEventList getEventHistory(DataQuery query);

    /**
     * State queries for the local store: initial data present, upload or download still pending,
     * the user of the previous session.
     */
    boolean hasInitialData();
    boolean hasPendingUpload();
    boolean hasPendingDownload();
    String getPreviousUser();
    /**
     * Setup of the online provider; getOnlineSetup returns the flag last given to setOnlineSetup.
     */
    OnlineODataProvider getOnlineProvider();
    boolean getOnlineSetup();
    void setOnlineSetup(boolean setup);
}
