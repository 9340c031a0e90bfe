/*
 * Returns the given TypeFacets, or the supplied default when that argument is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.TypeFacets;

abstract class ApplyDefault_TypeFacets {

    public static TypeFacets ifNull(TypeFacets typeFacets, TypeFacets defaultValue) {
        if (typeFacets == null) return defaultValue;
        return typeFacets;
    }

}
