// Stand-in for the SAP mobile SDK's EncryptionError (not served by any registry): the checked error
// of the encryption key management in EncryptionUtil.
package com.sap.cloud.mobile.foundation.common;

public class EncryptionError extends Exception {
    public EncryptionError(String message) {
        super(message);
    }

    public EncryptionError(String message, Throwable cause) {
        super(message, cause);
    }
}
