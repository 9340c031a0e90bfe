/*
 * Turns a nullable Integer into an int, returning the supplied default when it is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.NullableInt;

abstract class ApplyDefault_int {

    public static int ifNull(Integer nullable, int defaultValue) {
        if (nullable == null) return defaultValue;
        return NullableInt.getValue(nullable);
    }

}
