/*
 * Narrows an Object to EnumType with an instanceof check. A match comes back as is, while null or
 * any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EnumType {


    public static EnumType cast(final Object value) {
        if (value instanceof EnumType) {
            return (EnumType)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EnumType");
        }
    }


}
