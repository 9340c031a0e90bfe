/*
 * Exception type whose withMessage factory builds an instance from a description with no cause.
 */
package com.sap.cloud.mobile.odata.core;

public class MissingEntryException extends FatalException
{
	protected MissingEntryException(final String _message, final Throwable _cause)
	{
		super(_message, _cause);
	}

	public MissingEntryException()
	{
	}

	public static MissingEntryException withMessage(final String description)
	{
		return _new1(description);
	}

	/**
	 * Passes the description both to the protected constructor and to setMessage.
	 */
	private static MissingEntryException _new1(final String description)
	{
		final MissingEntryException instance = new MissingEntryException(description, null);
		instance.setMessage(description);

		return instance;
	}
}
