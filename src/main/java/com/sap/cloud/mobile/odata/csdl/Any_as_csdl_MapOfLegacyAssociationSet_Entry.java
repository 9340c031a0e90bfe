/*
 * Casts an Object to the nested type MapOfLegacyAssociationSet.Entry. A value that is not an
 * instance, null included, throws CastException.cannotCast with the qualified name.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_MapOfLegacyAssociationSet_Entry {

    public static MapOfLegacyAssociationSet.Entry cast(Object value) {
        if (!(value instanceof MapOfLegacyAssociationSet.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.MapOfLegacyAssociationSet.Entry");
        }
        return (MapOfLegacyAssociationSet.Entry)value;
    }
}
