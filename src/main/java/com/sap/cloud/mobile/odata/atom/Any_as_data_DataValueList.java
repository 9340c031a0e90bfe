/*
 * Narrows an Object to DataValueList with an instanceof check. A match is returned unchanged,
 * while null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DataValueList {


    public static DataValueList cast(final Object value) {
        if (value instanceof DataValueList) {
            return (DataValueList)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DataValueList");
        }
    }


}
