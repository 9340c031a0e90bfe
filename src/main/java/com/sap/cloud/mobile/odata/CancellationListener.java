package com.sap.cloud.mobile.odata;

/**
 * A cancellation listener can be added to an instance of CancelToken
 * to get it notified when the cancel token has been cancelled.
 */
public abstract class CancellationListener {
	/**
	 * Initialise the listener.
	 */
	public CancellationListener() {
	}

	/**
	 * This is the method that must be provided by a concrete implementation.
	 * @param token The token that was cancelled.
	 */
	public abstract void onCancel(CancelToken token);
}
