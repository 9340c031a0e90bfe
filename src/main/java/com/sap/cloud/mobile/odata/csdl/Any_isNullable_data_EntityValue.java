/*
 * Reports true when a value is null or an EntityValue, and false for anything else.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.EntityValue;

abstract class Any_isNullable_data_EntityValue {

    public static boolean check(Object value) {
        if (value == null) return true;
        if (value instanceof EntityValue) return true;
        return false;
    }

}
