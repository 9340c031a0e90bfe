/*
 * Narrows an Object to NavigationProperty with an instanceof check. A matching value is returned
 * unchanged, while null or anything else throws CastException.cannotCast.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_NavigationProperty {


    public static NavigationProperty cast(final Object value) {
        if (value instanceof NavigationProperty) {
            return (NavigationProperty)value;
        } else {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.NavigationProperty");
        }
    }


}
