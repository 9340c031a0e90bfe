/*
 * Exception thrown by ListFunction when an index or range falls outside a list. withMessage builds
 * one with a description and no cause.
 */
package com.sap.cloud.mobile.odata.core;

public class ListIndexException extends FatalException
{
	protected ListIndexException(final String _message, final Throwable _cause)
	{
		super(_message, _cause);
	}

	public ListIndexException()
	{
	}

	public static ListIndexException withMessage(final String description)
	{
		return _new1(description);
	}

	/**
	 * Passes the description both to the protected constructor and to setMessage.
	 */
	private static ListIndexException _new1(final String description)
	{
		final ListIndexException instance = new ListIndexException(description, null);
		instance.setMessage(description);

		return instance;
	}
}
