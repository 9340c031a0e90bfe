/*
 * Casts an Object to CsdlReference. Any non-instance, null included, throws
 * CastException.cannotCast naming the fully qualified type.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_CsdlReference {

    public static CsdlReference cast(Object value) {
        if (!(value instanceof CsdlReference)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.CsdlReference");
        }
        return (CsdlReference)value;
    }
}
