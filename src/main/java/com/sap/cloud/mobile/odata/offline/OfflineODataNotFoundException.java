package com.sap.cloud.mobile.odata.offline;

/** <p> Something was not found. </p> */
public final class OfflineODataNotFoundException extends OfflineODataException {
    /**
     * Package-private constructor, so only this library raises it.
     */
    OfflineODataNotFoundException(OfflineODataErrorName errorName, String errorMessage) {
        super(errorName, errorMessage);
    }
}
