/*
 * Lists store states, covering opening, transfers, open, closed and error.
 */
package com.sap.smp.client.odata.offline.lodata;

@SuppressWarnings("UnusedDeclaration")
public enum StoreState {
    OPENING, INITIALIZING, INITIAL_COMMUNICATION, FILE_DOWNLOADING, DOWNLOADING, UPLOADING, OPEN, CLOSED, SENDING_STORE, ERR
}
