/*
 * A final OfflineODataException subtype that adds no state or behavior.
 */
package com.sap.cloud.mobile.odata.offline;

public final class OfflineODataPreconditionFailedException extends OfflineODataException {
    /**
     * Package-private, so only code in this package can create it.
     */
    OfflineODataPreconditionFailedException(OfflineODataErrorName name, String message) {
        super(name, message);
    }
}
