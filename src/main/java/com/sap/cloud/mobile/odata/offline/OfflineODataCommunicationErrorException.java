package com.sap.cloud.mobile.odata.offline;

/** Thrown when an Offline OData communication error has occurred. */
public final class OfflineODataCommunicationErrorException extends OfflineODataException {
    /**
     * The constructor is package-private. The error name and message go straight to
     * OfflineODataException.
     */
    OfflineODataCommunicationErrorException(OfflineODataErrorName errorName, String message) {
        super(errorName, message);
    }
}
