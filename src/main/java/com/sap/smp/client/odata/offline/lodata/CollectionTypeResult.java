/*
 * Native-backed result holding a collection property definition, its instance and an optional
 * inline count.
 */
package com.sap.smp.client.odata.offline.lodata;

public class CollectionTypeResult {
	private long handle;

	CollectionTypeResult(long handle) {
		this.handle = handle;
	}

	public native boolean getHasInlinecount();
	
    public native int getInlinecount();
    
    public native CollectionTypeProperty getCollectionTypeProperty();
    
    public native CollectionTypeInstance getCollectionTypeInstance();
}
