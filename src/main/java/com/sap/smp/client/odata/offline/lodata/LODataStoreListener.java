package com.sap.smp.client.odata.offline.lodata;

/**
 * Base Listener.
 * <p/>
 * Offline OData Base Listener for store objects, provides
 * receiver methods for Store Synchronization and Store States
 *
 */
public interface LODataStoreListener extends LODataSyncProgressListener, LODataStateChangeListener {

	/**
	 * Receives store notifications in addition to the inherited sync and state callbacks.
	 */
	public void storeNotification(StoreNotification notification);

}
