/*
 * Native-backed enum member that exposes its name and its underlying numeric value as a long.
 */
package com.sap.smp.client.odata.offline.lodata;

/**
 * EnumValue class.
 */
public class EnumValue {
	private long handle;

	// Package private constructor
	EnumValue(long handle) {
		this.handle = handle;
	}

	public native String getName();

	public native long getUnderlyingValue();
}
