package com.sap.cloud.mobile.odata.core;

/**
 * Provides methods for handling nullable <code>Boolean</code> values.
 */
public abstract class BooleanDefault {
	/**
	 * Returns <code>value</code> if non-null, otherwise, returns <code>false</code>.
	 *
	 * @param value A nullable boolean.
	 * @return Either <code>value</code> if non-null, or <code>false</code>.
	 */
	public static boolean falseIfNull(Boolean value) {
		return ifNull(value, false);
	}

	/**
	 * Returns <code>value</code> if non-null, otherwise, returns <code>ifNull</code>.
	 *
	 * @param value A nullable boolean.
	 * @param ifNull Value to return if <code>value</code> is null.
	 * @return Either <code>value</code> if non-null, or <code>ifNull</code>.
	 */
	public static boolean ifNull(Boolean value, boolean ifNull) {
		// Null selects the caller's default; any non-null value is unwrapped as is.
		if (value == null) {
			return ifNull;
		}
		
		return NullableBoolean.getValue(value);
	}

	/**
	 * Returns &ldquo;value&rdquo; if non-null, otherwise, returns <code>true</code>.
	 *
	 * @param value A nullable boolean.
	 * @return Either <code>value</code> if non-null, or <code>true</code>.
	 */
	public static boolean trueIfNull(Boolean value) {
		return ifNull(value, true);
	}
}
