/*
 * Returns the value as a StructureTypeMap.Entry, or raises CastException with the target type name
 * for anything else, including null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_StructureTypeMap_Entry {
    public static StructureTypeMap.Entry cast(Object value) {
        if (!(value instanceof StructureTypeMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StructureTypeMap.Entry");
        }
        return ((StructureTypeMap.Entry) value);
    }
}
