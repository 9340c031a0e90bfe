/*
 * Exception type with a no-argument constructor and a static throwMe that throws a new instance.
 */
package com.sap.cloud.mobile.odata.core;

public class NotImplementedException extends FatalException
{
	protected NotImplementedException(final String _message, final Throwable _cause)
	{
		super(_message, _cause);
	}

	public NotImplementedException()
	{
	}

	/**
	 * Throws a new NotImplementedException every time and never returns normally.
	 */
	public static void throwMe()
	{
		throw new NotImplementedException();
	}
}
