// Stand-in for the SAP mobile SDK's EncryptionState (not served by any registry): how the encryption
// key of an alias is kept.
package com.sap.cloud.mobile.foundation.common;

public enum EncryptionState {
    /** No key has been made for the alias yet. */
    INIT,
    /** The key is kept protected by the Android key store only. */
    NO_PASSCODE,
    /** The key is kept protected by the user's passcode. */
    PASSCODE_ONLY
}
