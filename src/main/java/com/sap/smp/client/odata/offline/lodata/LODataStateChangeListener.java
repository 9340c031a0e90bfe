package com.sap.smp.client.odata.offline.lodata;

/**
 * Listener for store state changes.
 */
public interface LODataStateChangeListener {

    /**
     * Interface method of LODataStateChangeListener which gets called
     * when the SDK store status changes.
     *
     * @param storeState  Current State 
     * 
     */
    void storeStateChanged(StoreState storeState);
}
