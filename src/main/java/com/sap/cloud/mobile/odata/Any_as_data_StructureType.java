/*
 * Casts a value to StructureType; any other value, null included, raises CastException naming the
 * target type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_StructureType {
    public static StructureType cast(Object value) {
        if (!(value instanceof StructureType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StructureType");
        }
        return ((StructureType) value);
    }
}
