package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

//--------------------------------------------------------------------------------------------------------------
//
//  The Store class Represents an OData server node. The function prototypes
//  to access this object are defined here.
//
//--------------------------------------------------------------------------------------------------------------

public class Store {

    /**
     * Zero after fini; close and fini check it so calls after release do nothing.
     */
    private long handle;

    Store(final long _handle) {
        handle = _handle;
    }

    /**
     * @brief       Determines the payload type for a URL and HTTP method.
     *
     * @param       url The URL to inspect.
     * @param       method The HTTP request method for the URL
     * @return      The payload type
     *
     * @pre         none
     */
    public PayloadType getPayloadTypeFromURL(final String url,
                                             final Method method,
                                             final LODataError error) {
        // Passes the method as its int value; a null method throws NullPointerException here.
        return jniPayloadTypeFromURL(url, method.getValue(), error);
    }

    /**
     * @brief       Parse an action URL and retrieve the Action object.
     *
     * @param       url         The URL of the action
     *
     * @pre         none
     */
    public Action actionFromURL(final String url,
                                final LODataError error) {
        // Forwards to the public native method without any handle check.
        return jniActionFromURL(url, error);
    }

    /**
     * @brief       Closes the store. Does nothing once the store has been released.
     *
     * @pre         none
     */
    public void close(final LODataError error) {
        // close does not clear the handle; only fini frees and zeroes it.
        if (handle != 0) {
            jniClose(error);
        }
    }

    /**
     * @brief       Releases the native store.
     */
    public void fini(final LODataError error) {
        if (handle != 0) {
            jniFini(error);
            // Zeroing the handle makes repeated fini calls a no-op.
            handle = 0;
        }
    }

    private native void jniClose(final LODataError error);

    private native void jniFini(final LODataError error);

    private native PayloadType jniPayloadTypeFromURL(final String url,
                                                     final int method,
                                                     final LODataError error);

    /**
     * @brief       Parse an action URL and retrieve the Action object.
     *
     * @param       url         The URL of the action
     *
     * @pre         none
     */
    public native Action jniActionFromURL(final String url,
                                          final LODataError error);

    /**
     * @brief       Cancels a download in progress.
     *
     * @post        A new instance of any open tables would be required.
     */
    public native void cancelDownload(final LODataError error);

    /**
     * @brief       Cancels a flush when the offline store pending requests are being flushed.
     *
     * @pre         none
     *
     * @post        A new instance of any open tables would be required.
     */
    public native void cancelFlush(final LODataError error);

    /**
     * @brief       Flush the entire request queue and all corresponding database operations
     *              to the subscription's server.
     *
     * @param       url The URL to target requests too.
     * @param       error A LODataError object.
     * @return      void
     *
     * @post        Empties the request queue and posts all corresponding database
     *              operations to the subscription's server.
     */
    public native void flushQueuedRequests(final String url,
                                           final OfflineODataAtomicBool cancelFlag,
                                           final LODataError error,
                                           final LODataSyncProgressListener progressListener,
                                           final String[] query);

    /**
     * @brief       Refresh a store from the backend.
     *
     * @param       url         The endpoint to use for the refresh
     * @return      void
     */
    public native void refresh(final String url,
                               final String cookie,
                               final OfflineODataAtomicBool cancelFlag,
                               final LODataError error,
                               final LODataSyncProgressListener progressListener);

    /**
     * @brief       Purge all client-only data in the store.
     *
     * @return      void
     *
     * @pre         none
     */
    public native void purgeClientOnlyData(final boolean deleteDefiningQueries,
                                           final LODataError error);

    /**
     * @brief       Return all defining queries in the store
     *
     * @return      The defining queries
     *
     * @pre         none
     */
    public native List<DefiningQuery> getDefiningQueries(final LODataError error);

    /**
     * @brief       Adds defining query to store.
     *
     * @param       name        The name of the query to add
     * @param       query       The query to add;
     * @param       isLocal     Whether or not the query is local
     * @return      void
     *
     * @pre         none
     */
    public native void addDefiningQuery(final String name,
                                        final String query,
                                        final boolean isLocal,
                                        final LODataError error);

    /**
     * @brief       Removes defining query from store.
     *
     * @param       name        The name of the query to remove
     * @return      void
     *
     * @pre         none
     */
    public native void removeDefiningQuery(final String name,
                                           final LODataError error);

    /**
     * @brief       Undo all modifications to an entity or collection.
     *
     * @param       entityPath  A string path to the entity or collection.
     * @return      void
     *
     * @pre         none
     */
    public native void undoPendingChanges(final String entityPath,
                                          final LODataError error);

    /**
     * @brief       Undo all modifications pending in a batch.
     *
     * @param       entityPaths An array of string paths to the entities or collections.
     * @return      void
     *
     * @pre         none
     */
    public native void undoPendingChangesBatch(final String[] entityPaths,
                                               final LODataError error);

    /**
     * @brief       Print the request queue.
     *
     * @return      The request queue in printable form.
     *
     * @pre         none
     */
    public native String printRequestQueue(final LODataError error,
                                           final boolean bAttempt);

    /**
     * @brief       Print defining request list.
     *
     * @return      The defining requests in pretty print format.
     *
     * @pre         none
     *
     * @post        none
     */
    public native String printDefiningRequests(final LODataError error);

    /**
     * Takes no error argument, unlike most methods on the store.
     */
    public native String getODataVersion();

    /**
     * @brief       Returns flag indicating whether request queue is empty
     *
     * @return      true if request queue is empty, otherwise false
     *
     * @pre         none
     *
     * @post        none
     */
    public native boolean getRequestQueueIsEmpty(final LODataError error);

    /**
     * Listener callbacks arrive during this call; the state listener gets DONE last.
     */
    public native void open(final StoreInfo storeInfo,
                            final String starterUrl,
                            final OfflineODataAtomicBool cancelFlag,
                            final LODataRequestErrorListener requestErrorListener,
                            final LODataStoreListener storeListener,
                            final LODataLogListener logListener,
                            final LODataStateChangeListener stateChangeListener,
                            final LODataError error);

    /**
     * @brief       Implements the standard Ping operation for the server
     *
     * @post        none
     */
    public native void pingServer(final LODataError error);

    /**
     * @brief       Returns information about the pending uploads
     *
     * @pre         none
     *
     * @post        none
     */
    public native boolean getHasPendingUpload(final LODataError error);

    /**
     * @brief       Returns the version of the store
     *
     * @pre         none
     *
     * @post        none
     */
    public native long getStoreVersion();

    /**
     * @brief       Returns information about the pending downloads
     *
     * @pre         none
     *
     * @post        none
     */
    public native boolean getHasPendingDownload(final LODataError error);

    /**
     * @brief       Returns the number of rows downloaded from the server so far
     *
     * @pre         none
     *
     * @post        none
     */
    public native long getTotalRowsDownloaded();

    /**
     * Uploads the store files; progress goes to sendStoreListener.
     */
    public native void sendStore(final String serviceRoot,
                                 final LODataError error,
                                 final LODataSendStoreProgressListener sendStoreListener,
                                 final String assignmentId);

    /**
     * With checkOnly set, the new metadata is only checked for compatibility and nothing is
     * applied.
     */
    public native void updateClientOnlySchema(final String[] newMetadata,
                                              final String currentMetadata,
                                              final boolean checkOnly,
                                              final LODataError error);

    public native boolean hasClientOnlySchema();

    public native String getClientOnlyMetadata(final LODataError error);

    public native void registerStreamRequest(final String streamRequestURL,
                                             final String localFileName,
                                             final LODataError error);

    public native void unregisterStreamRequest(final String streamRequestURL,
                                               final LODataError error);

    public native StreamWriter createStreamWriter(final RequestSingle request,
                                                  final LODataError error);

    /**
     * Freeing the request still falls to the caller, who must call its fini.
     */
    public native ResponseBatch executeBatchRequest(final RequestBatch request);

    public native Response executeRequest(final RequestSingle request);

    public native Edm getEdm();

    public native EntitySet getEntitySetFromURL(final String url,
                                                final LODataError error);

    public native String getEntitySetNameFromEntityType(final String entityTypeName,
                                                        final LODataError error);

    public native EntityType getEntityTypeByName(final String entityTypeName,
                                                 final LODataError error);

    public native EnumType getEnumTypeByName(final String entityTypeName,
                                             final LODataError error);

    public native ComplexType getComplexTypeByName(final String entityTypeName,
                                                   final LODataError error);

    public native String getServiceRoot();

    /**
     * Callers building paths must check this before adding a leading slash.
     */
    public native boolean getRequiresLeadingSlash();

    public native void setDefiningQueryGroups(String groupPrefixPattern,
                                              LODataError error);

}
