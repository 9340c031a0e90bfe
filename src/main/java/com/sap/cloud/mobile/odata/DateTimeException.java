/*
 * Thrown by DateTimeParser.badValue, without message or cause, when date or time text is
 * malformed.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ExceptionBase;

class DateTimeException extends ExceptionBase {
    protected DateTimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DateTimeException() {
        super();
    }
}
