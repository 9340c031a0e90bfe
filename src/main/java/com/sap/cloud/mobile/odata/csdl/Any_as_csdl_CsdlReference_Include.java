/*
 * Casts an Object to the nested type CsdlReference.Include. A value that is not an instance, null
 * included, throws CastException.cannotCast with the type name.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_CsdlReference_Include {

    public static CsdlReference.Include cast(Object value) {
        if (!(value instanceof CsdlReference.Include)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.CsdlReference.Include");
        }
        return (CsdlReference.Include)value;
    }
}
