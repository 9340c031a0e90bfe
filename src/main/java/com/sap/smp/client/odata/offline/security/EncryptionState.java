/*
 * States, in declaration order, that getCurrentState chooses between.
 */
package com.sap.smp.client.odata.offline.security;

public enum EncryptionState {
  INIT, NO_PASSCODE
}
