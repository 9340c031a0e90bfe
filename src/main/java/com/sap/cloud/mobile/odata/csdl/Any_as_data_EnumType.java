/*
 * Casts an Object to EnumType, or throws CastException.cannotCast naming the type when it is not
 * an instance, including when it is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EnumType {

    public static EnumType cast(Object value) {
        if (!(value instanceof EnumType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EnumType");
        }
        return (EnumType)value;
    }
}
