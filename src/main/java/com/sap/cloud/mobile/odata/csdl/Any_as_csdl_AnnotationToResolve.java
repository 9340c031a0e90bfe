/*
 * Casts an Object to AnnotationToResolve, or throws CastException.cannotCast naming the type when
 * it is not an instance, including when it is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_csdl_AnnotationToResolve {

    public static AnnotationToResolve cast(Object value) {
        if (!(value instanceof AnnotationToResolve)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.csdl.AnnotationToResolve");
        }
        return (AnnotationToResolve)value;
    }
}
