package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataEvent {

    /**
     * Casts an object to an instance of OfflineODataEvent.
     *
     * @param object
     *      the object to cast
     * @returns the cast object
     * @throws CastException
     *      if the object cannot be cast
     */
    public static OfflineODataEvent cast(Object object) {
        // Subclasses of OfflineODataEvent also pass this check; a null argument does not and is
        // reported as a CastException.
        if (object instanceof OfflineODataEvent) {
            return (OfflineODataEvent)object;
        }
        else {
            throw CastException.cannotCast(object, "com.sap.cloud.mobile.odata.offline.OfflineODataEvent");
        }
    }
}
