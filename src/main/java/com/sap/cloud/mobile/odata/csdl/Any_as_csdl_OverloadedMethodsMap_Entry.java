/*
 * Casts an Object to the nested type OverloadedMethodsMap.Entry. A value that is not an instance,
 * null included, throws CastException.cannotCast with the qualified name.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_OverloadedMethodsMap_Entry {

    public static OverloadedMethodsMap.Entry cast(Object value) {
        if (!(value instanceof OverloadedMethodsMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.OverloadedMethodsMap.Entry");
        }
        return (OverloadedMethodsMap.Entry)value;
    }
}
