package com.sap.cloud.mobile.odata.core;

/**
 * A counting semaphore which only allows for 0 or 1 permits to be available at any one time.
 */
public class BinarySemaphore extends CountingSemaphore {
	public BinarySemaphore() {
		this(null);
	}

	/**
	 * Initializes an instance of <code>BinarySemaphore</code>.
	 *
	 * @param name The name of the semaphore, or <code>null</code>.
	 */
	public BinarySemaphore(String name) {
		// Starts with one permit, so the first acquire succeeds without waiting.
		super(1, null);
		// The name is accepted but never stored; the no-argument constructor passes null.
		Ignore.valueOf_nullableString(name);
	}
}
