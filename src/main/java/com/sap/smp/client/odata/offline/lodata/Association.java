/*
 * Read-only view of a native association record, set up with a handle by the package-private
 * constructor and read through native getters.
 */
package com.sap.smp.client.odata.offline.lodata;

public class Association {
	private long handle;

	Association(long handle) {
		this.handle = handle;
	}

	public native int getID();

	public native String getName();

	public native String getEnd1Role();

	public native String getEnd2Role();

	public native Namespace getNamespace();
}
