package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.EntitySet;

/**
 * Helper for providing default entity sets.
 */
abstract class Default_undefined_EntitySet {
    /**
     * A null argument is replaced by the shared EntitySet.undefined value, so callers never
     * receive null; a non-null argument is returned unchanged.
     */
    public static EntitySet ifNull(EntitySet entitySet) {
        return entitySet == null ? EntitySet.undefined : entitySet;
    }
}
