/*
 * Checked exception that the encryption code throws when a cryptographic or key store step fails.
 */
package com.sap.smp.client.odata.offline.security;

public final class EncryptionError extends Exception {
  public EncryptionError(String message, Throwable cause) {
    super(message, cause);
  }

  public EncryptionError(String message) {
    super(message);
  }
}
