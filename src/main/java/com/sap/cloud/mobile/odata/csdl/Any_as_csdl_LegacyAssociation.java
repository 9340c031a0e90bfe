/*
 * Casts an Object to LegacyAssociation, or throws CastException.cannotCast naming the type when it
 * is not an instance, including when it is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_LegacyAssociation {

    public static LegacyAssociation cast(Object value) {
        if (!(value instanceof LegacyAssociation)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.LegacyAssociation");
        }
        return (LegacyAssociation)value;
    }
}
