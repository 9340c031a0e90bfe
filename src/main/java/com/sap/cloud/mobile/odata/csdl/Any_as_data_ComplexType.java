/*
 * Casts an Object to ComplexType, or throws CastException.cannotCast naming the type when it is
 * not an instance, including when it is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_ComplexType {

    public static ComplexType cast(Object value) {
        if (!(value instanceof ComplexType)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.ComplexType");
        }
        return (ComplexType)value;
    }
}
