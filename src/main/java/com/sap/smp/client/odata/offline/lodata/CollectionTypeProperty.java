/*
 * Native-backed metadata for a collection property: its name, nullability and item type.
 */
package com.sap.smp.client.odata.offline.lodata;

public class CollectionTypeProperty {
	private long handle;

	CollectionTypeProperty(long handle) {
		this.handle = handle;
	}

	public native String getName();

	public native boolean isNullable();
    
    public native CollectionItemType getItemType();

    public native int jniGetItemKind();
    /**
     * Converts the native kind code with CollectionItemKind.fromID, which gives null for an
     * unknown code.
     */
    public CollectionItemKind getItemKind() { return CollectionItemKind.fromID(this.jniGetItemKind()); }

}
