/*
 * Casts an Object to the nested type LegacyAssociationMap.Entry. A value that is not an instance,
 * null included, throws CastException.cannotCast with the qualified name.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_LegacyAssociationMap_Entry {

    public static LegacyAssociationMap.Entry cast(Object value) {
        if (!(value instanceof LegacyAssociationMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.LegacyAssociationMap.Entry");
        }
        return (LegacyAssociationMap.Entry)value;
    }
}
