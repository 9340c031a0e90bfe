/*
 * Wraps any exception as the cause of an unchecked RuntimeException.
 */
package com.sap.cloud.mobile.odata;

public class RuntimeSQLException extends RuntimeException {
    public RuntimeSQLException(Exception error) {
        super(error);
    }
}
