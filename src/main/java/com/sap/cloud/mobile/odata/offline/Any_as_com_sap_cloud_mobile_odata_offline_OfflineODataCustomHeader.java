package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Abstract with only a static method, so it is never instantiated and serves purely as a holder
 * for the checked cast used across this package.
 */
abstract class Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataCustomHeader {

    /**
     * Casts an object to an instance of OfflineODataCustomHeader.
     *
     * @param object
     *      the object to cast
     * @returns the cast object
     * @throws CastException
     *      if the object cannot be cast
     */
    public static OfflineODataCustomHeader cast(Object object) {
        // A null object fails instanceof, so null is rejected with a CastException here instead of
        // being passed through as a null header.
        if (object instanceof OfflineODataCustomHeader) {
            return (OfflineODataCustomHeader)object;
        }
        else {
            throw CastException.cannotCast(object, "com.sap.cloud.mobile.odata.offline.OfflineODataCustomHeader");
        }
    }
}
