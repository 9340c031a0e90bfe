package com.sap.cloud.mobile.odata.core;

/**
 * Unchecked exception raised on an attempt to change an object that cannot be changed.
 */
public class ImmutableException extends FatalException  {

	protected ImmutableException(String message, Throwable cause)	{
		super(message, cause);
	}

	// Creates the exception
	public ImmutableException() {
	}

	/**
	 * Factory that sets the message both in the constructor call and through setMessage, with no
	 * cause.
	 */
	public static ImmutableException withMessage(String message) {
		return _new1(message);
	}

	// Creates a new instance and sets its message
	private static ImmutableException _new1(String message) {
		ImmutableException result = new ImmutableException(message, /* default: cause */ null);
		result.setMessage(message);
		return result;
	};
}
