/*
 * Turns a nullable Boolean into a boolean, returning the supplied default when it is null.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.core.NullableBoolean;

abstract class ApplyDefault_boolean {

    public static boolean ifNull(Boolean nullable, boolean defaultValue) {
        if (nullable == null) return defaultValue;
        return NullableBoolean.getValue(nullable);
    }

}
