package com.sap.cloud.mobile.odata.core;

/**
 * Provides methods for handling nullable <code>Char</code> values.
 */
public abstract class CharDefault {
	/**
	 * Returns <code>value</code> if non-null, otherwise, returns <code>ifNull</code>.
	 *
	 * @param value A nullable boolean.
	 * @param ifNull Value to return if <code>value</code> is null.
	 * @return Either <code>value</code> if non-null, or <code>ifNull</code>.
	 */
	public static boolean ifNull(Boolean value, boolean ifNull) {
		// Works on Boolean despite the class name; null selects the default.
		if (value == null) {
			return ifNull;
		}

		return NullableBoolean.getValue(value);
	}
}
