package com.sap.smp.client.odata.offline.lodata;

/**
 * Offline OData Store Status Listener provides
 * {@code updateSyncProgress} interface method,
 * used by store to notify synchronization progress.
 *
 * <p/>
 */
public interface LODataSyncProgressListener {

	/**
	 * Offline OData Sync Progress Listener allows an application to listen for Store Synch and
	 * Store Operation activity.
	 * <p/>
	 * This function is called every time a progress is updated.
	 *
	 * @param progressStatus  A ProgressStatus object holding the details of the synchronization.
	 */
    public void updateSyncProgress(ProgressStatus progressStatus);

	/**
	 * Called by the SDK on initialization of an Offline OData communication with front end.
	 * <p/>
	 */
   public void serverCommunicationStarted();

   /**
    * Called by the SDK on finishing an Offline OData communication with front end.
    * <p/>
    */
   public void serverCommunicationFinished();

   /* Operation activity progress 
    * 
    */
   public void updateOperationProgress(OperationProgressStatus operationProgressStatus);
}
