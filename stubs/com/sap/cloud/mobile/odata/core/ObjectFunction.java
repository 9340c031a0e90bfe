// Stand-in for the SDK's core class ObjectFunction (missing from the tree): text and JSON forms of
// any value.
package com.sap.cloud.mobile.odata.core;

public abstract class ObjectFunction {

    public static String toString(Object value) {
        if (value instanceof Throwable) {
            // an error's text is its class and message (ExceptionBase.toString comes here)
            Throwable error = (Throwable) value;
            return error.getClass().getName() + (error.getMessage() == null ? "" : ": " + error.getMessage());
        }
        return value == null ? "null" : value.toString();
    }

    public static String toJSON(Object value) {
        if (value == null) return "null";
        if (value instanceof Boolean || value instanceof Number) return value.toString();
        return StringFunction.toJSON(value.toString());
    }
}
