package com.sap.cloud.mobile.odata.core;

/**
 * ObjectAsAny: identity cast of a value to Object.
 */
@SuppressWarnings("unused")
public abstract class ObjectAsAny {

	/** Returns the value unchanged. */
	static public Object cast(Object value) {
		// Only widens the static type. No copy is made.
		return value;
	}
}
