package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ExceptionBase;

/**
 * Base class for all data exceptions.
 */
public abstract class DataException extends ExceptionBase {
	/**
	 * False by default; safe() or setSafeMessage must set it explicitly.
	 */
	private boolean safeMessage_ = false;

	public DataException() {
		super();
	}

	/**
	 * Creates an exception with a message.
	 * @param message a message (may be null)
	 * @param cause the cause (may be null)
	 */
	protected DataException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Whether the message of this exception is marked as safe.
	 */
	public final boolean getSafeMessage() {
		return safeMessage_;
	}

	/**
	 * Returns this so that marking can be chained, for example in a throw statement.
	 */
	public DataException safe() {
		setSafeMessage(true);
		return this;
	}

	public final void setSafeMessage(boolean value) {
		safeMessage_ = value;
	}
}
