package com.sap.cloud.mobile.odata.offline;

/**
 * Exception is generated when the SDK receives an error from the back-end.
 */
public final class OfflineODataServerSideErrorException extends OfflineODataException {
    /**
     * Package-private, so only this package raises it for errors reported by the back end.
     */
    OfflineODataServerSideErrorException(OfflineODataErrorName errorName, String errorMsg) {
        super(errorName, errorMsg);
    }
}
