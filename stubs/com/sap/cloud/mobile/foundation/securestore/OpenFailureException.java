// Stand-in for the SAP mobile SDK's OpenFailureException (not served by any registry): a secure store
// could not be opened, for instance with a wrong key.
package com.sap.cloud.mobile.foundation.securestore;

public class OpenFailureException extends Exception {
    public OpenFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
