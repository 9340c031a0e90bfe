package com.sap.cloud.mobile.odata.core;

/**
 * Exception that indicates that a value could not be cast to a given type.
 */
public class CastException extends FatalException {
	/**
	 * Initializes an empty instance of <code>CastException</code>.
	 */
	public CastException() {
		super();
	}
	
	/**
	 * Creates a <code>CastException</code> that indicates that a value could not be cast to the specified type.
	 *
	 * @param value The value that could not be cast, or <code>null</code>.
	 * @param type Name of the type that <code>value</code> could not be cast to.
	 * @return <code>CastException</code> exception indicating that <code>value</code> could not be cast to <code>type</code>.
	 */
	public static CastException cannotCast(Object value, String type) {
		// A null value gets its own message, because it has no class name to report.
		if (value == null) {
			return withMessage(
				CharBuffer.join3(
					"Cannot cast null value to type '",
					type,
					"'."));
		}

		return withMessage(
			CharBuffer.join5(
				"Cannot cast value of type '",
				ClassName.of(value),
				"' to value of type '",
				type,
				"'."));
	}

	/**
	 * Initializes an instance of <code>CastException</code>.
	 *
	 * @param message Exception message.
	 * @return The instance of <code>CastException</code> created.
	 */
	public static CastException withMessage(String message) {
		// The message is kept both as the exception's message and through setMessage.
		return newWithMessage(message);
	}

	private static CastException newWithMessage(String message) {
		CastException instance = new CastException(message, null);
		instance.setMessage(message);
		return instance;
	}

	/**
	 * Initializes an instance of <code>CastException</code>.
	 *
	 * @param message Exception message.
	 * @param cause Exception cause, or <code>null</code>.
	 */
	protected CastException(String message, Throwable cause) {
		super(message, cause);
	}
}
