/*
 * Reports true when a value is null or a ComplexValue, and false for anything else.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ComplexValue;

abstract class Any_isNullable_data_ComplexValue {

    public static boolean check(Object value) {
        if (value == null) return true;
        if (value instanceof ComplexValue) return true;
        return false;
    }

}
