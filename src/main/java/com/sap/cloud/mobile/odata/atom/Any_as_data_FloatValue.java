/*
 * Narrows an Object to FloatValue with an instanceof check. A match is returned unchanged, while
 * null or any other value throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_FloatValue {


    public static FloatValue cast(final Object value) {
        if (value instanceof FloatValue) {
            return (FloatValue)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.FloatValue");
        }
    }


}
