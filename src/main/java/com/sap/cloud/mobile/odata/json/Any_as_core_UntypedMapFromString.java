package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

/**
 * Cast an object to com.sap.cloud.mobile.odata.core.UntypedMapFromString.
 *
 */

abstract class Any_as_core_UntypedMapFromString {

    /**
     * Cast to UntypedMapFromString
     *
     * @param obj The object to cast to UntypedMapFromString
     * @return The cast of the object to UntypedMapFromString
     */
    public static UntypedMapFromString cast(final Object obj) {
        // A null argument fails the instanceof test, so null raises CastException here rather than
        // being returned as null.
        if (!(obj instanceof UntypedMapFromString)) {
            throw CastException.cannotCast(obj, com.sap.cloud.mobile.odata.core.UntypedMapFromString.class.getName());
        }
        return (UntypedMapFromString) obj;
    }
}
