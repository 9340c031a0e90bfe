/*
 * Holds a native arena handle that constructors pass into their native allocation calls.
 */
package com.sap.smp.client.odata.offline.lodata;

public class ArenaAllocator {
	private long handle;

	ArenaAllocator(long handle) {
		this.handle = handle;
	}
}
