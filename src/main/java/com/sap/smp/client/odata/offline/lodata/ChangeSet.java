/*
 * Wraps a native changeset handle; createOperation returns a RequestSingle from native code.
 */
package com.sap.smp.client.odata.offline.lodata;

public class ChangeSet {
	private long handle;

	ChangeSet(long handle) {
		this.handle = handle;
	}

	public native RequestSingle createOperation();
}
