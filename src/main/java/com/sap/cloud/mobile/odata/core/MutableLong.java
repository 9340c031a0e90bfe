/*
 * Mutable long that starts at 0. add uses plain Java addition and is not the checked
 * LongOperator.add.
 */
package com.sap.cloud.mobile.odata.core;

public class MutableLong
{
	private long value_ = 0L;

	public void add(final long value)
	{
		this.setValue(this.getValue() + value);
	}

	public final long getValue()
	{
		return this.value_;
	}

	public final void setValue(final long value)
	{
		this.value_ = value;
	}

	/**
	 * Goes through LongFunction.toString, so the text is radix 10 via SchemaFormat.
	 */
	@Override
	public String toString()
	{
		return LongFunction.toString(this.getValue());
	}
}
