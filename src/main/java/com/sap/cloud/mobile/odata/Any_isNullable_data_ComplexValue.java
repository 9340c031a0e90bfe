/*
 * Returns true when the value is null or a ComplexValue, false for anything else.
 */
package com.sap.cloud.mobile.odata;

abstract class Any_isNullable_data_ComplexValue {
    public static boolean check(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof ComplexValue) {
            return true;
        }
        return false;
    }
}
