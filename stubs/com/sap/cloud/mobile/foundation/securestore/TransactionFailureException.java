// Stand-in for the SAP mobile SDK's TransactionFailureException (not served by any registry): thrown when
// a transaction of the secure database store could not be committed or rolled back.
package com.sap.cloud.mobile.foundation.securestore;

public class TransactionFailureException extends RuntimeException {
    public TransactionFailureException(String message) {
        super(message);
    }

    public TransactionFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
