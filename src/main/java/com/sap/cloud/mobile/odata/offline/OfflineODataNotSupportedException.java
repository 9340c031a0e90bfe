package com.sap.cloud.mobile.odata.offline;

/** <p> Requested function not supported. </p> */
public final class OfflineODataNotSupportedException extends OfflineODataException {
    /**
     * Package-private constructor, so only this library raises it.
     */
    OfflineODataNotSupportedException(OfflineODataErrorName errorName, String errorMessage) {
        super(errorName, errorMessage);
    }
}
