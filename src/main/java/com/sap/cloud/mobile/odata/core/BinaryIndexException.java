package com.sap.cloud.mobile.odata.core;

/**
 * Exception that indicates that an invalid binary index has been accessed.
 */
public class BinaryIndexException extends FatalException {
	/**
	 * Initializes an empty instance of <code>BinaryIndexException</code>.
	 */
	public BinaryIndexException() {
		super();
	}
	
	/**
	 * Initializes an instance of <code>BinaryIndexException</code>.
	 *
	 * @param message Exception message.
	 * @return The instance of <code>BinaryIndexException</code> created.
	 */
	public static BinaryIndexException withMessage(String message) {
		return newWithMessage(message);
	}

	/**
	 * Sets the message again after construction, so the factory's message is applied both through
	 * the constructor and through setMessage.
	 */
	private static BinaryIndexException newWithMessage(String message) {
		BinaryIndexException instance = new BinaryIndexException(message, null);
		instance.setMessage(message);
		return instance;
	}

	/**
	 * Initializes an instance of <code>BinaryIndexException</code>.
	 *
	 * @param message Exception message.
	 * @param cause Exception cause, or <code>null</code>.
	 */
	protected BinaryIndexException(String message, Throwable cause) {
		// A null cause is allowed; withMessage always passes null.
		super(message, cause);
	}
}
