/*
 * Casts an Object to CsdlOwner. A value that is not an instance, null included, causes
 * CastException.cannotCast with the type name.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_CsdlOwner {

    public static CsdlOwner cast(Object value) {
        if (!(value instanceof CsdlOwner)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.CsdlOwner");
        }
        return (CsdlOwner)value;
    }
}
