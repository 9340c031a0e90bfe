package com.sap.smp.client.odata.offline.lodata;

/**
 * Send Store Listener.
 * <p/>
 * Offline OData Send Store Listener allows a consumer to listen for send store progress events.
 */
public interface LODataSendStoreProgressListener {
    /**
     * Called by the SDK on initialization of an Offline OData communication with front end.
     * <p/>
     */
    void serverCommunicationStarted();

    /**
     * Called by the SDK on finishing an Offline OData communication with front end.
     * <p/>
     */
    void serverCommunicationFinished();


    /**
     * Reports progress of individual operations, apart from the overall send-store progress.
     */
    void updateOperationProgress(OperationProgressStatus operationProgressStatus);


    /**
     * Send store progress status update.
     *
     * @param progressStatus  A SendStoreProgressStatus object holding the progress details.
     */
    void updateSendStoreProgress(SendStoreProgressStatus progressStatus);
}
