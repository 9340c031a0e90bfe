package com.sap.smp.client.odata.offline.lodata;

/**
 * Class holding information about a certain error that occurred.
 */
public class ErrorResult {
	private long handle;

	/**
	 * Native error record; the reason and code are read from the handle.
	 */
	ErrorResult(long handle) { this.handle = handle; }

	/**
	 * Returns the reason of this ErrorResult.
	 *
	 * @return  The reason of this ErrorResult.
	 */
	public native String getReason();

	/**
	 * Returns the error code of this ErrorResult.
	 *
	 * @return  The error code of this ErrorResult.
	 */
	public native int getErrorCode();
}
