/*
 * Returns true when the value is null or an EntityValue, false for anything else.
 */
package com.sap.cloud.mobile.odata;

abstract class Any_isNullable_data_EntityValue {
    public static boolean check(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof EntityValue) {
            return true;
        }
        return false;
    }
}
