/*
 * Static helpers that treat a RuntimeException reference as a nullable value, offering null
 * checks, unwrapping and equality. Equality is decided by comparing the string forms from
 * toString, which maps null to the text "null".
 */
package com.sap.cloud.mobile.odata.core;

/**
 * Static helper functions for nullable error values.
*/
public abstract class ErrorFunction {
    /**
     * Equality is by string form, not identity: two distinct exceptions with matching toString
     * results are equal, and two nulls are equal because both become "null".
     */
    public static boolean equal(RuntimeException a, RuntimeException b) {
        return StringOperator.equal(toString(a), toString(b));
    }

    /** Returns the error, or throws NullValueException if it is null. */
    public static RuntimeException getValue(RuntimeException error) {
        if (error == null) {
            throw new NullValueException();
        }
        return error;
    }

    /**
     * Unlike equal, this is false whenever a is null, even when b is null too.
     */
    public static boolean hasValue(RuntimeException a, RuntimeException b) {
        return a != null && StringOperator.equal(toString(a), toString(b));
    }

    public static boolean notEqual(RuntimeException a, RuntimeException b) {
        return StringOperator.notEqual(toString(a), toString(b));
    }

    public static String toString(RuntimeException error) {
        return error != null ? ObjectFunction.toString(error) : "null";
    }

    public static boolean isNull(RuntimeException error) {
        return error == null;
    }

    public static boolean notNull(RuntimeException error) {
        return error != null;
    }

    public static RuntimeException nullValue() {
        return null;
    }

    public static RuntimeException withValue(RuntimeException value) {
        return value;
    }
}
