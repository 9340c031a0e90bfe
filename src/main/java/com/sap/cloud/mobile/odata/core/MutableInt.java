/*
 * Mutable int that starts at 0. add uses plain Java addition, so it wraps around on overflow.
 */
package com.sap.cloud.mobile.odata.core;

public class MutableInt
{
	private int value_ = 0;

	/**
	 * Example: MAX int plus 1 stores MIN int and throws no exception.
	 */
	public void add(final int value)
	{
		this.setValue(this.getValue() + value);
	}

	public final int getValue()
	{
		return this.value_;
	}

	public final void setValue(final int value)
	{
		this.value_ = value;
	}

	@Override
	public String toString()
	{
		return IntFunction.toString(this.getValue());
	}
}
