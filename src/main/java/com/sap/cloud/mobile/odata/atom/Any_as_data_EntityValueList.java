/*
 * Narrows an Object to EntityValueList with an instanceof check. A matching value is returned
 * unchanged, while null or anything else throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityValueList {


    public static EntityValueList cast(final Object value) {
        if (value instanceof EntityValueList) {
            return (EntityValueList)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityValueList");
        }
    }


}
