/*
 * DataException for failures involving a stream; withCause and withMessage each construct it and
 * then also record the cause or message through setCause or setMessage.
 */
package com.sap.cloud.mobile.odata;

/**
 * An exception resulting from a failed operation that involved a stream.
 *
 */
public class DataStreamException extends DataException
{
	protected DataStreamException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public DataStreamException()
	{
		super();
	}

	public static DataStreamException withCause(RuntimeException cause)
	{
		return newWithCause(cause);
	}

	public static DataStreamException withMessage(String message)
	{
		return newWithMessage(message);
	}

	private static DataStreamException newWithCause(RuntimeException cause)
	{
		// The message is null here, and the cause goes both to the constructor and to setCause.
		DataStreamException result = new DataStreamException(null, cause);
		result.setCause(cause);
		return result;
	}

	private static DataStreamException newWithMessage(String message)
	{
		// The cause is null, and the message goes both to the constructor and to setMessage.
		DataStreamException result = new DataStreamException(message, null);
		result.setMessage(message);
		return result;
	}
}
