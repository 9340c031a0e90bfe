/*
 * Carries only a native handle, set by its package-private constructor.
 */
package com.sap.smp.client.odata.offline.lodata;

public class BatchItem {
	private long handle;

	BatchItem(long handle) {
		this.handle = handle;
	}
}
