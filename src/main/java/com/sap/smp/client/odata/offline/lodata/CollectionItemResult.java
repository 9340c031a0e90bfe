/*
 * Native-backed result for one collection item, with accessors for a primitive, enum or complex
 * item and a collection property.
 */
package com.sap.smp.client.odata.offline.lodata;

public class CollectionItemResult {
	private long handle;

	CollectionItemResult(long handle) {
		this.handle = handle;
	}

	public native Value getValue();
    public native EnumValue getEnumValue();
    public native ComplexTypeInstance getComplexTypeInstance();
    public native CollectionTypeProperty getCollectionTypeProperty();
}
