/*
 * Casts a value to SyncEvent; anything else, null included, raises CastException naming the target
 * type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_SyncEvent {
    public static SyncEvent cast(Object value) {
        if (!(value instanceof SyncEvent)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.SyncEvent");
        }
        return ((SyncEvent) value);
    }
}
