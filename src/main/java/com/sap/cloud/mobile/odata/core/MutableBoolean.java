/*
 * Mutable wrapper for a boolean that starts as false.
 */
package com.sap.cloud.mobile.odata.core;

public class MutableBoolean
{
	private boolean value_ = false;

	public final boolean getValue()
	{
		return this.value_;
	}

	public final void setValue(final boolean value)
	{
		this.value_ = value;
	}
}
