/*
 * Casts an Object to DataType, or throws CastException.cannotCast naming the type when it is not
 * an instance, including when it is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataType {

    public static DataType cast(Object value) {
        if (!(value instanceof DataType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataType");
        }
        return (DataType)value;
    }
}
