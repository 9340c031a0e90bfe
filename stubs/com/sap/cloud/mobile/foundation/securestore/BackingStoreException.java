// Stand-in for the SAP mobile SDK's BackingStoreException (not served by any registry): thrown when
// a SQL statement or query of the secure database store failed.
package com.sap.cloud.mobile.foundation.securestore;

public class BackingStoreException extends RuntimeException {
    public BackingStoreException(String message) {
        super(message);
    }

    public BackingStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
