package com.sap.smp.client.odata.offline.lodata;

/**
 * Listener to receive Offline OData frontend errors
 */
public interface LODataRequestErrorListener {
    /**
	 * Called when a request fails.
	 * @param requestFailure error encountered
	 */
    public void requestFailed(ModifyRequestFailure requestFailure);
}
