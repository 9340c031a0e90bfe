package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataErrorArchiveEntity {

    /**
     * Casts an object to an instance of OfflineODataErrorArchiveEntity.
     *
     * @param object
     *      the object to cast
     * @returns the cast object
     * @throws CastException
     *      if the object cannot be cast
     */
    public static OfflineODataErrorArchiveEntity cast(Object object) {
        // Null never matches instanceof, so a null argument reaches the throw below; callers
        // cannot use this cast to carry an absent archive entity.
        if (object instanceof OfflineODataErrorArchiveEntity) {
            return (OfflineODataErrorArchiveEntity)object;
        }
        else {
            // The type name is a literal string, so renaming or moving the class leaves this error
            // message naming the old type.
            throw CastException.cannotCast(object, "com.sap.cloud.mobile.odata.offline.OfflineODataErrorArchiveEntity");
        }
    }
}
