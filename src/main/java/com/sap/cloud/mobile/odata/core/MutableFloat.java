/*
 * Mutable float that starts at 0.0f. add stores the plain float sum.
 */
package com.sap.cloud.mobile.odata.core;

public class MutableFloat
{
	private float value_ = 0.0f;

	public void add(final float value)
	{
		this.setValue(this.getValue() + value);
	}

	public final float getValue()
	{
		return this.value_;
	}

	public final void setValue(final float value)
	{
		this.value_ = value;
	}

	/**
	 * Formats through FloatFunction and not through Float.toString.
	 */
	@Override
	public String toString()
	{
		return FloatFunction.toString(this.getValue());
	}
}
