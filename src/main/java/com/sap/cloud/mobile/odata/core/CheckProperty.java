package com.sap.cloud.mobile.odata.core;

/**
 * Checks that properties are initialized before they are used.
 */
public abstract class CheckProperty {
	/**
	 * Verifies that the given property is defined.
	 *
	 * @param owner The object that owns this property.
	 * @param name Name of the property.
	 * @param value Property to check.
	 * @return <code>value</code> if defined.
	 * @throws UndefinedException If the property is undefined.
	 */
	public static Object isDefined(Object owner, String name, Object value) {
		// Only null counts as undefined; any non-null value, even an empty one, passes.
		if (value == null) {
			throw
				UndefinedException.withMessage(
					CharBuffer.join3(
						ClassName.of(owner),
						".",
						name));
		}

		return value;
	}
}
