/*
 * Casts an Object to DataMethodList. Any non-instance, null included, throws
 * CastException.cannotCast naming the fully qualified type.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.DataMethodList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataMethodList {

    public static DataMethodList cast(Object value) {
        if (!(value instanceof DataMethodList)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataMethodList");
        }
        return (DataMethodList)value;
    }
}
