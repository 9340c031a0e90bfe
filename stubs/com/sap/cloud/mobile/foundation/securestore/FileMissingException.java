// Stand-in for the SAP mobile SDK's FileMissingException (not served by any registry): thrown when
// the secure database store's file does not exist.
package com.sap.cloud.mobile.foundation.securestore;

public class FileMissingException extends RuntimeException {
    public FileMissingException(String message) {
        super(message);
    }

    public FileMissingException(String message, Throwable cause) {
        super(message, cause);
    }
}
