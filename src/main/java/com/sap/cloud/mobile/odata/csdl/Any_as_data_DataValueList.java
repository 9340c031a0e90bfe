/*
 * Casts an Object to DataValueList. Any non-instance, null included, throws
 * CastException.cannotCast naming the fully qualified type.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataValueList {

    public static DataValueList cast(Object value) {
        if (!(value instanceof DataValueList)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataValueList");
        }
        return (DataValueList)value;
    }
}
