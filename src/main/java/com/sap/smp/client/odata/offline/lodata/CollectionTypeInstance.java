/*
 * Builds or reads a native collection value. One constructor wraps an existing handle, and the
 * other allocates a new native instance from a property definition in an arena. Items are appended
 * by kind through the add methods and read back as typed lists.
 */
package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

public class CollectionTypeInstance {
	private long handle;

	CollectionTypeInstance(long handle) {
		this.handle = handle;
	}

	public CollectionTypeInstance(CollectionTypeProperty collectionTypeProperty, ArenaAllocator arena) {
		// The handle comes from native allocation in the given arena, not from an existing object.
		this.handle = this.jniAllocNew(collectionTypeProperty, arena);
	}

	private native long jniAllocNew(CollectionTypeProperty collectionTypeProperty, ArenaAllocator arena);

	public native List<Value> getSimpleValueList();
    public native List<EnumValue> getEnumValueList();
	public native List<ComplexTypeInstance> getComplexTypeInstanceList();

	public native void addSimpleValue(Value value);
    public native void addEnumValue(EnumValue enumValue);
    public native void addComplexInstance(ComplexTypeInstance item);

    public native void encode(boolean ieee754Compatible);
    public native boolean isDecoded();
	// return a JSON-encoded collection.
    public native String getJsonValue();
}
