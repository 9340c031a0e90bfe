/*
 * Narrows an Object to EntityValue with an instanceof check. A match is returned as is, while null
 * or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityValue {


    public static EntityValue cast(final Object value) {
        if (value instanceof EntityValue) {
            return (EntityValue)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityValue");
        }
    }


}
