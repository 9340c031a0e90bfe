/*
 * Native-backed metadata for a property of complex type, giving its name, nullability and that
 * type.
 */
package com.sap.smp.client.odata.offline.lodata;

public class ComplexTypeProperty {
	private long handle;

	ComplexTypeProperty(long handle) {
		this.handle = handle;
	}

	public native String getName();

	public native boolean isNullable();

    public native ComplexType getComplexType();
}
