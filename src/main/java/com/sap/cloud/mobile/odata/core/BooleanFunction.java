package com.sap.cloud.mobile.odata.core;

/**
 * Provides functions for the <code>Boolean</code> primitive type.
 */
public abstract class BooleanFunction {
	/**
	 * Formats a <code>boolean</code> value as a string.
	 *
	 * @param value The <code>boolean</code> value to format.
	 * @return The string representation of <code>value</code>.
	 */
	public static String toString(boolean value) {
		// The text form comes from SchemaFormat, not from Java's Boolean.toString.
		return SchemaFormat.formatBoolean(value);
	}
}
