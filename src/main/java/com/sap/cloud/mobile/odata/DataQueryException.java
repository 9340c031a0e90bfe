/*
 * Signals a failure in query handling and is built through static factories that fill in the
 * message or the cause, including a fixed parse-failure message.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;

/**
 * Exception for errors during query handling.
 */
public class DataQueryException extends DataException {

    protected DataQueryException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public DataQueryException() {
    }

    /**
     * For value "abc" and type "int", the message reads "Cannot parse value 'abc' as type 'int'."
     */
    public static DataQueryException cannotParse(final String value, final String typeName) {
        return withMessage(CharBuffer.join5("Cannot parse value '", value, "' as type '", typeName, "'."));
    }

    public static DataQueryException withCause(final RuntimeException cause) {
        return fromCause(cause);
    }

    public static DataQueryException withMessage(final String message) {
        return fromMessage(message);
    }

    /**
     * The cause is passed to the constructor with a null message and is also stored with setCause.
     */
    private static DataQueryException fromCause(final RuntimeException cause) {
        DataQueryException qe = new DataQueryException(null, cause);
        qe.setCause(cause);
        return qe;
    }

    /**
     * The message is passed to the constructor with a null cause and is also stored with
     * setMessage.
     */
    private static DataQueryException fromMessage(final String message) {
        DataQueryException qe = new DataQueryException(message, null);
        qe.setMessage(message);
        return qe;
    }
}
