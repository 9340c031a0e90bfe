/*
 * Exception thrown when a value is required but null, for example by NullableBinary.getValue.
 */
package com.sap.cloud.mobile.odata.core;

public class NullValueException extends FatalException
{
	protected NullValueException(final String _message, final Throwable _cause)
	{
		super(_message, _cause);
	}

	public NullValueException()
	{
	}
}
