package com.sap.cloud.mobile.odata.core;

/**
 * Generic interface for all kinds of object.
 */
@SuppressWarnings("unused")
public abstract class ObjectFactory
{

	/** Create a new instance. */
	public abstract Object create();

	/** Create a new instance; the map is ignored. */
	public Object createWithSparseArray(SparseIndexMap map) {
		// The map is touched only so it counts as used. It never changes what gets created.
		Ignore.valueOf_any(map);
		return this.create();
	}
}
