/*
 * Property subtype whose native getter returns its enum type definition.
 */
package com.sap.smp.client.odata.offline.lodata;

/**
 * EnumProperty class.
 */
public class EnumProperty extends Property {
	EnumProperty(long handle) {
		super(handle);
	}

	public native EnumType getEnumType();
}
