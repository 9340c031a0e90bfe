package com.sap.cloud.mobile.odata.offline;

/** <p> Bad or invalid input given to a method or function. </p> */
public final class OfflineODataInvalidInputException extends OfflineODataException {
    /**
     * Package-private constructor, so only this library raises it.
     */
    OfflineODataInvalidInputException(OfflineODataErrorName errorName, String errorMessage) {
        super(errorName, errorMessage);
    }
}
