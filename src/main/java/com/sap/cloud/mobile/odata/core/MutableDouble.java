/*
 * Mutable double that starts at 0.0. add replaces the value with the plain floating-point sum.
 */
package com.sap.cloud.mobile.odata.core;

public class MutableDouble
{
	private double value_ = 0.0;

	public void add(final double value)
	{
		this.setValue(this.getValue() + value);
	}

	public final double getValue()
	{
		return this.value_;
	}

	public final void setValue(final double value)
	{
		this.value_ = value;
	}

	/**
	 * Formats through DoubleFunction and not through Double.toString.
	 */
	@Override
	public String toString()
	{
		return DoubleFunction.toString(this.getValue());
	}
}
