/*
 * Casts an Object to LegacyNavigationProperty. Any non-instance, null included, throws
 * CastException.cannotCast naming the fully qualified type.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_LegacyNavigationProperty {

    public static LegacyNavigationProperty cast(Object value) {
        if (!(value instanceof LegacyNavigationProperty)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.LegacyNavigationProperty");
        }
        return (LegacyNavigationProperty)value;
    }
}
