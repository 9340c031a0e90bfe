package com.sap.cloud.mobile.odata.offline;

/**
 * This kind of Exception is thrown when an OData client internal error has occurred. This is also an
 * internal error from Offline OData. Please see Message field for details.
 */
public final class OfflineODataClientInternalErrorException extends OfflineODataException {
    /**
     * The constructor is package-private, so only code in this package creates these exceptions.
     * It passes the error name and message unchanged to the base class.
     */
    OfflineODataClientInternalErrorException(OfflineODataErrorName errorName, String message) {
        super(errorName, message);
    }
}
