/*
 * Casts an Object to LegacyAssociationSet. Any non-instance, null included, throws
 * CastException.cannotCast naming the fully qualified type.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_LegacyAssociationSet {

    public static LegacyAssociationSet cast(Object value) {
        if (!(value instanceof LegacyAssociationSet)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.LegacyAssociationSet");
        }
        return (LegacyAssociationSet)value;
    }
}
