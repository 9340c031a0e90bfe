package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataRequest {

    /**
     * Casts an object to an instance of OfflineODataRequest.
     *
     * @param object
     *      the object to cast
     * @returns the cast object
     * @throws CastException
     *      if the object cannot be cast
     */
    public static OfflineODataRequest cast(Object object) {
        // Any OfflineODataRequest subtype is returned unchanged, while null or any other object
        // falls through to the CastException branch.
        if (object instanceof OfflineODataRequest) {
            return (OfflineODataRequest)object;
        }
        else {
            throw CastException.cannotCast(object, "com.sap.cloud.mobile.odata.offline.OfflineODataRequest");
        }
    }
}
