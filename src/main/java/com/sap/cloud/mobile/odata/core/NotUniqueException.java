/*
 * Exception thrown where exactly one item is required but more are present, for example by
 * ListFunction.single.
 */
package com.sap.cloud.mobile.odata.core;

public class NotUniqueException extends FatalException
{
	protected NotUniqueException(final String _message, final Throwable _cause)
	{
		super(_message, _cause);
	}

	public NotUniqueException()
	{
	}

	public static NotUniqueException withMessage(final String description)
	{
		return _new1(description);
	}

	/**
	 * Passes the description both to the protected constructor and to setMessage.
	 */
	private static NotUniqueException _new1(final String description)
	{
		final NotUniqueException instance = new NotUniqueException(description, null);
		instance.setMessage(description);

		return instance;
	}
}
