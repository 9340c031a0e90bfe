/*
 * Fatal exception that IntOperator and IntegerOperator throw when a divisor is zero.
 */
package com.sap.cloud.mobile.odata.core;

public class InfinityException extends FatalException  {

	protected InfinityException(String message, Throwable cause)	{
		super(message, cause);
	}

	// Creates the exception
	public InfinityException() {
	}
}
