// Stand-in for the SAP mobile SDK's FileClosedException (not served by any registry): thrown when
// the secure database store (or a result set of it) is closed.
package com.sap.cloud.mobile.foundation.securestore;

public class FileClosedException extends RuntimeException {
    public FileClosedException(String message) {
        super(message);
    }

    public FileClosedException(String message, Throwable cause) {
        super(message, cause);
    }
}
